/*
 * Supplies ReOrderViewModel objects, and the single ReOrderRepository they share is made at
 * construction from the context and a Retrofit ReOrderApi.
 */
package app.factories

import repository.ReOrderRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.ReOrderViewModel
import com.vajro.robin.kotlin.data.network.ReOrderApi
import client.ApiClient

class ReOrderViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {

    private val reOrderApi: ReOrderApi by lazy { ApiClient.getRetrofit().create(ReOrderApi::class.java) }

    /**
     * The repository's type is inferred from what create returns, and the repository lives as long
     * as the factory.
     */
    private val repository = ReOrderRepository.create(
      context,
        reOrderApi
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReOrderViewModel(repository) as T
    }
}
