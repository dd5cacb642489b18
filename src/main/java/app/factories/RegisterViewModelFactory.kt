/*
 * Supplies RegisterViewModel objects that share one RegisterRepository, created at construction
 * from the context and a Retrofit RegisterApi.
 */
package app.factories

import repository.RegisterRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.RegisterViewModel
import com.vajro.robin.kotlin.data.network.RegisterApi
import client.ApiClient

class RegisterViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {

    private val registerApi: RegisterApi by lazy { ApiClient.getRetrofit().create(RegisterApi::class.java) }

    private val repository = RegisterRepository.create(
            context,
            registerApi
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass, so each request yields a new RegisterViewModel around the same
        // repository.
        return RegisterViewModel(repository) as T
    }
}
