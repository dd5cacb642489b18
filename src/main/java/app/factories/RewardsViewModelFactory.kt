/*
 * Supplies RewardsViewModel objects backed by one RewardsRepository, built at construction from
 * the context and a Retrofit RewardsApi.
 */
package app.factories

import repository.RewardsRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.RewardsViewModel
import com.vajro.robin.kotlin.data.network.RewardsApi
import client.ApiClient

class RewardsViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Although lazy, this is resolved as soon as the factory is constructed, because the
     * repository initializer below reads it.
     */
    private val rewardsApi: RewardsApi by lazy { ApiClient.getRetrofit().create(RewardsApi::class.java) }

    private val repository: RewardsRepository = RewardsRepository.create(
            context,
            rewardsApi
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RewardsViewModel(repository) as T
    }
}
