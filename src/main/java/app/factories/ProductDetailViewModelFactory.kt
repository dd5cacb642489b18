/*
 * Hands ProductDetailViewModel objects to a ViewModelProvider, and every one made by a factory
 * instance shares the ProductDetailRepository built at construction.
 */
package app.factories

import repository.ProductDetailRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.ProductDetailViewModel
import com.vajro.robin.kotlin.data.network.ProductDetailApi
import client.ApiClient

class ProductDetailViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Although declared lazy, this is read by the repository initializer below, so the proxy is
     * created during construction anyway.
     */
    private val productDetailApi: ProductDetailApi by lazy { ApiClient.getRetrofit().create(ProductDetailApi::class.java) }

    private val repository: ProductDetailRepository = ProductDetailRepository.create(
            context,
            productDetailApi
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProductDetailViewModel(repository) as T
    }
}
