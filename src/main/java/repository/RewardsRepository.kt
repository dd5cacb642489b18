package repository

import android.content.Context
import com.vajro.robin.kotlin.data.network.RewardsApi

/** Holds the application context, never an activity's, and the Retrofit service. */
class RewardsRepository private constructor(val context: Context, val api: RewardsApi) {

    companion object {
        /**
         * Takes applicationContext, so the repository never keeps a closed screen's context alive.
         */
        fun create(context: Context, api: RewardsApi) = RewardsRepository(context.applicationContext, api)
    }
}
