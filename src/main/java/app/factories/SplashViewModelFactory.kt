/*
 * Supplies SplashViewModel objects backed by one SplashRepository, which joins a Retrofit
 * SplashApi with the dao() from RobinDatabase.getInstance(context), both reached during
 * construction.
 */
package app.factories

import repository.SplashRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.SplashViewModel
import com.vajro.robin.kotlin.data.database.RobinDatabase
import com.vajro.robin.kotlin.data.network.SplashApi
import client.ApiClient

class SplashViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {

    private val splashApi: SplashApi by lazy { ApiClient.getRetrofit().create(SplashApi::class.java) }

    private val repository: SplashRepository = SplashRepository.create(
            context,
            splashApi,
            RobinDatabase.getInstance(context).dao()
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so callers must ask for SplashViewModel or the unchecked
        // cast fails where they use the result.
        return SplashViewModel(repository) as T
    }
}
