/*
 * Turns each kind of analytics event into one asynchronous POST through a Retrofit service and
 * reports the outcome through two callbacks. The four public methods differ only in the event
 * class they accept. All of them delegate to post, which owns the Retrofit call. One service,
 * built on first use, serves every call of the instance.
 */
package blynkviewmodel

import androidx.lifecycle.ViewModel
import blynkevents.AudienceViewEvent
import blynkevents.CampaignProductEvent
import blynkevents.CartEvent
import blynkevents.WishlistEvent
import client.ApiClient
import com.vajro.robin.kotlin.data.network.ZenbefenAnalyticsApi
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Posts live-video events as JSON to an absolute url. onSuccess gets the body of a 2xx answer;
 * onFailure gets the error of a failed call, or an HttpException for any other status.
 */
class ZenbefenAnalyticsViewModel : ViewModel() {

    private val analyticsApi: ZenbefenAnalyticsApi by lazy { ApiClient.getRetrofit().create(ZenbefenAnalyticsApi::class.java) }

    fun recordCartEvent(url: String, event: CartEvent, onSuccess: (ResponseBody) -> Unit, onFailure: (Throwable) -> Unit) = post(url, event, onSuccess, onFailure)

    fun recordAudienceViewEvent(url: String, event: AudienceViewEvent, onSuccess: (ResponseBody) -> Unit, onFailure: (Throwable) -> Unit) = post(url, event, onSuccess, onFailure)

    fun recordCampaignProductEvent(url: String, event: CampaignProductEvent, onSuccess: (ResponseBody) -> Unit, onFailure: (Throwable) -> Unit) = post(url, event, onSuccess, onFailure)

    fun recordWishlistEvent(url: String, event: WishlistEvent, onSuccess: (ResponseBody) -> Unit, onFailure: (Throwable) -> Unit) = post(url, event, onSuccess, onFailure)

    /**
     * The event is typed Any, so Gson's converter picks the adapter from the event's runtime class
     * and writes that class's properties.
     */
    private fun post(url: String, event: Any, onSuccess: (ResponseBody) -> Unit, onFailure: (Throwable) -> Unit) {
        // Returns at once; the result arrives only through one of the callbacks.
        analyticsApi.recordEvent(url, event).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Retrofit leaves the body null for non-2xx answers, and also for 204 and 205
                // answers, so those also reach onFailure.
                val body = response.body()
                if (body != null) onSuccess(body) else onFailure(HttpException(response))
            }

            // Called when no answer arrived, for example when the connection failed.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = onFailure(t)
        })
    }
}
