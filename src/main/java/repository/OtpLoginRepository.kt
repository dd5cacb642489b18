package repository

import android.content.Context
import com.vajro.robin.kotlin.data.network.OTPLoginApi

/** Holds the application context, never an activity's, and the Retrofit service. */
class OtpLoginRepository private constructor(val context: Context, val api: OTPLoginApi) {

    companion object {
        /**
         * Takes applicationContext, so the repository never keeps a closed screen's context alive.
         */
        fun create(context: Context, api: OTPLoginApi) = OtpLoginRepository(context.applicationContext, api)
    }
}
