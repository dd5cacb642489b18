/*
 * Supplies OtpLoginViewModel objects backed by one shared OtpLoginRepository, built at
 * construction from the context and an OTPLoginApi.
 */
package app.factories

import repository.OtpLoginRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.OtpLoginViewModel
import com.vajro.robin.kotlin.data.network.OTPLoginApi
import client.ApiClient

class OtpLoginViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * This proxy comes from ApiClient.getOtpRetrofit() rather than the getRetrofit() used by the
     * other factories here.
     */
    private val otpLoginApi: OTPLoginApi by lazy { ApiClient.getOtpRetrofit().create(OTPLoginApi::class.java) }

    private val repository: OtpLoginRepository  = OtpLoginRepository.create(
            context,
            otpLoginApi
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OtpLoginViewModel(repository) as T
    }
}
