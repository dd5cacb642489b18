package repository

import android.content.Context
import com.vajro.robin.kotlin.data.database.RobinDao
import com.vajro.robin.kotlin.data.network.PreviewApi

/** Holds the application context, never an activity's, the Retrofit service and the database's dao. */
class PreviewRepository private constructor(val context: Context, val api: PreviewApi, val dao: RobinDao) {

    companion object {
        /**
         * Takes applicationContext so a closed screen is never kept alive. The dao comes from
         * outside, so screens can share one database.
         */
        fun create(context: Context, api: PreviewApi, dao: RobinDao) = PreviewRepository(context.applicationContext, api, dao)
    }
}
