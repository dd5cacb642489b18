package repository

import android.content.Context
import com.vajro.robin.kotlin.data.network.ProductDetailApi

/** Holds the application context, never an activity's, and the Retrofit service. */
class ProductDetailRepository private constructor(val context: Context, val api: ProductDetailApi) {

    companion object {
        /**
         * Takes applicationContext, so the repository never keeps a closed screen's context alive,
         * whatever context is passed in.
         */
        fun create(context: Context, api: ProductDetailApi) = ProductDetailRepository(context.applicationContext, api)
    }
}
