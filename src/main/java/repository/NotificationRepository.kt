package repository

import android.content.Context
import com.vajro.robin.kotlin.data.network.NotificationApi

/** Holds the application context, never an activity's, and the Retrofit service. */
class NotificationRepository private constructor(val context: Context, val api: NotificationApi) {

    companion object {
        /**
         * Takes applicationContext, so the repository never keeps a closed screen's context alive,
         * whatever context is passed in.
         */
        fun create(context: Context, api: NotificationApi) = NotificationRepository(context.applicationContext, api)
    }
}
