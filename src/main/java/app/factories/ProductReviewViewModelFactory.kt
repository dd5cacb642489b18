/*
 * Supplies ProductReviewViewModel objects wired to one ProductReviewRepository, which is built
 * from the context and a Retrofit-created ProductReviewApi.
 */
package app.factories

import repository.ProductReviewRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.ProductReviewViewModel
import com.vajro.robin.kotlin.data.network.ProductReviewApi
import client.ApiClient

class ProductReviewViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {

    private val productReviewApi: ProductReviewApi by lazy { ApiClient.getRetrofit().create(ProductReviewApi::class.java)

    }

    private val repository: ProductReviewRepository = ProductReviewRepository.create(
            context,
            productReviewApi
    )

    /**
     * The cast is unchecked because the type argument is erased, so a mismatched request fails
     * later, when the caller uses the returned object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProductReviewViewModel(repository) as T
    }
}
