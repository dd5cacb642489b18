package com.vajro.robin.kotlin.data.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ZenbefenAnalyticsApi {

    /** Posts any analytics event, written as JSON, to an absolute url. */
    @POST
    fun recordEvent(@Url url: String, @Body event: Any): Call<ResponseBody>
}
