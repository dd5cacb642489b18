/*
 * Supplies PreviewViewModel objects backed by one PreviewRepository, which combines a Retrofit
 * PreviewApi with the dao() from RobinDatabase.getInstance(context), both obtained when the
 * factory is built.
 */
package app.factories

import repository.PreviewRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.PreviewViewModel
import com.vajro.robin.kotlin.data.database.RobinDatabase
import com.vajro.robin.kotlin.data.network.PreviewApi
import client.ApiClient

class PreviewViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {

    private val previewApi: PreviewApi by lazy { ApiClient.getRetrofit().create(PreviewApi::class.java) }

    private val repository: PreviewRepository = PreviewRepository.create(
            context,
            previewApi,
            RobinDatabase.getInstance(context).dao()

            )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is never checked, so PreviewViewModel is the only type this
        // factory can serve.
        return PreviewViewModel(repository) as T
    }
}
