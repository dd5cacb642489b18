package repository

import android.content.Context
import com.vajro.robin.kotlin.data.network.RegisterApi

/** Holds the application context, never an activity's, and the Retrofit service. */
class RegisterRepository private constructor(val context: Context, val api: RegisterApi) {

    companion object {
        /**
         * Takes applicationContext, so the repository never keeps a closed screen's context alive.
         */
        fun create(context: Context, api: RegisterApi) = RegisterRepository(context.applicationContext, api)
    }
}
