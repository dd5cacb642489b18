package repository

import android.content.Context
import com.vajro.robin.kotlin.data.database.RobinDao
import com.vajro.robin.kotlin.data.network.SplashApi

/** Holds the application context, never an activity's, the Retrofit service and the database's dao. */
class SplashRepository private constructor(val context: Context, val api: SplashApi, val dao: RobinDao) {

    companion object {
        /**
         * Takes applicationContext so a closed screen is never kept alive. The dao comes from
         * outside, so screens can share one database.
         */
        fun create(context: Context, api: SplashApi, dao: RobinDao) = SplashRepository(context.applicationContext, api, dao)
    }
}
