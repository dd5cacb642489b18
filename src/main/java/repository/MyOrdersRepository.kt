package repository

import android.content.Context
import com.vajro.robin.kotlin.data.network.MyOrdersApi

/** Holds the application context, never an activity's, and the Retrofit service. */
class MyOrdersRepository private constructor(val context: Context, val api: MyOrdersApi) {

    companion object {
        /**
         * Takes applicationContext, so the repository never keeps a closed screen's context alive.
         */
        fun create(context: Context, api: MyOrdersApi) = MyOrdersRepository(context.applicationContext, api)
    }
}
