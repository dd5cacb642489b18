package client

import com.vajro.model.AppBuildConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each Retrofit is built once, on first use, on AppBuildConfig.BASE_API_URL. OTP calls get an
 * instance of their own.
 */
object ApiClient {

    /**
     * Kotlin's lazy is synchronized, so threads that race on first use share one instance.
     * BASE_API_URL is read only then.
     */
    private val retrofitInstance: Retrofit by lazy { build() }

    /**
     * A lazy of its own, so it is never the same object as the main instance, even on the same
     * url.
     */
    private val otpRetrofitInstance: Retrofit by lazy { build() }

    fun getRetrofit(): Retrofit = retrofitInstance

    fun getOtpRetrofit(): Retrofit = otpRetrofitInstance

    private fun build(): Retrofit = Retrofit.Builder()
            .baseUrl(AppBuildConfig.BASE_API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
