/*
 * Creates MyOrdersViewModel objects that all share one MyOrdersRepository, built at construction
 * from the context and a Retrofit-created MyOrdersApi.
 */
package app.factories

import repository.MyOrdersRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.MyOrdersViewModel
import com.vajro.robin.kotlin.data.network.MyOrdersApi
import client.ApiClient

class MyOrdersViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {

    private val myOrdersApi: MyOrdersApi by lazy { ApiClient.getRetrofit().create(MyOrdersApi::class.java) }

    private val repository: MyOrdersRepository = MyOrdersRepository.create(
            context,
            myOrdersApi
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so callers must request MyOrdersViewModel; any other type fails
        // with ClassCastException where the caller uses the result.
        return MyOrdersViewModel(repository) as T
    }
}
