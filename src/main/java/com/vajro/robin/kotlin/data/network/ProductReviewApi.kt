/*
 * Declares no methods, so its Retrofit proxy makes no request at all.
 */
package com.vajro.robin.kotlin.data.network

interface ProductReviewApi
