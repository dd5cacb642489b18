/*
 * Supplies NotificationViewModel objects to a ViewModelProvider, and every one made by a given
 * factory receives the same NotificationRepository.
 */
package app.factories

import repository.NotificationRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.NotificationViewModel
import com.vajro.robin.kotlin.data.network.NotificationApi
import client.ApiClient

class NotificationViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {

    private val notificationApi: NotificationApi by lazy { ApiClient.getRetrofit().create(NotificationApi::class.java) }

    /**
     * Initializers run in declaration order during construction, and reading notificationApi here
     * resolves its lazy Retrofit proxy at once, so the context is needed only at that moment.
     */
    private val repository: NotificationRepository = NotificationRepository.create(
            context,
            notificationApi
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NotificationViewModel(repository) as T
    }
}
