package repository

import android.content.Context
import com.vajro.robin.kotlin.data.network.ReOrderApi

/** Holds the application context, never an activity's, and the Retrofit service. */
class ReOrderRepository private constructor(val context: Context, val api: ReOrderApi) {

    companion object {
        /**
         * Takes applicationContext, so the repository never keeps a closed screen's context alive.
         */
        fun create(context: Context, api: ReOrderApi) = ReOrderRepository(context.applicationContext, api)
    }
}
