/*
 * Builds analytics events for live and replay video sessions and sends each through a
 * ZenbefenAnalyticsViewModel to one record endpoint. Each public method in the companion object
 * gathers product and video details, wraps them in an event object, and passes that event with a
 * fixed success and failure callback pair to the matching view model method. Live events take
 * their video source from whether the live video has a Facebook page access token. Replay events
 * read video details from the replay fragment's shared state. Any exception is printed and
 * swallowed, so callers get nothing back.
 */
package zenbefen.analytics

import blynkviewmodel.ZenbefenAnalyticsViewModel
import com.vajro.model.AppBuildConfig
import com.vajro.model.Product
import com.vajro.robin.kotlin.zenbefen.blynkliveVideo.zenbefenAudienceView.fragment.ZenbefenAudienceLiveVideoFragment
import com.vajro.robin.kotlin.zenbefen.blynkliveVideo.zenbefenReplayLiveVideo.fragment.ZenbefenReplayLiveVideoFragment
import livevideo.LiveVideoResponse
import okhttp3.ResponseBody
import blynkevents.AudienceViewEvent
import blynkevents.CampaignProduct
import blynkevents.CampaignProductEvent
import blynkevents.CartEvent
import blynkevents.SelectedProduct
import blynkevents.WishlistEvent

class ZenbefenAnalytics {

    /**
     * Each success and failure pair is passed to exactly one track method below. Both halves
     * ignore their argument, so responses and request errors are dropped. Replay has its own pair
     * even though it calls the same cart-event method as live add-to-cart.
     */
    private object AudienceViewSuccess : Function1<ResponseBody, Unit> {
        override fun invoke(response: ResponseBody): Unit {
            // No-op: analytics success handler
        }
    }

    private object AudienceViewFailure : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable): Unit {
            // No-op: analytics failure handler
        }
    }

    private object CartEventSuccess : Function1<ResponseBody, Unit> {
        override fun invoke(response: ResponseBody): Unit {
            // No-op: analytics success handler
        }
    }

    private object CartEventFailure : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable): Unit {
            // No-op: analytics failure handler
        }
    }

    private object CampaignEventSuccess : Function1<ResponseBody, Unit> {
        override fun invoke(response: ResponseBody): Unit {
            // No-op: analytics success handler
        }
    }

    private object CampaignEventFailure : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable): Unit {
            // No-op: analytics failure handler
        }
    }

    private object WishlistEventSuccess : Function1<ResponseBody, Unit> {
        override fun invoke(response: ResponseBody): Unit {
            // No-op: analytics success handler
        }
    }

    private object WishlistEventFailure : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable): Unit {
            // No-op: analytics failure handler
        }
    }

    private object ReplayEventSuccess : Function1<ResponseBody, Unit> {
        override fun invoke(response: ResponseBody): Unit {
            // No-op: analytics success handler
        }
    }

    private object ReplayEventFailure : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable): Unit {
            // No-op: analytics failure handler
        }
    }

    companion object {
        private val TAG = "ZenbefenAnalytics"

        // Event names
        val ADD_TO_CART_LIVE_EVENT = "add_to_cart_live"
        val REMOVE_FROM_CART_EVENT = "remove_product_from_cart"
        val WISHLIST_EVENT = "wishlist"
        val ADD_TO_CART_HANGER_EVENT = "add_to_cart_hanger"
        val MAKE_PAYMENT_CLICKED_EVENT = "make_payment_clicked"
        val CHECKOUT_LINK_CLICKED_EVENT = "checkout_link_clicked"

        // Source types
        val REWYND_SOURCE = "rewynd"
        /**
         * LIVE_SOURCE and REWYND_SOURCE go in the CartEvent slot after the video source, which
         * tells live cart events apart from replay ones. MOBILE_SOURCE and FB_MOBILE_SOURCE are
         * the two values resolveVideoSource picks between.
         */
        val LIVE_SOURCE = "live"
        val MOBILE_SOURCE = "mobile"
        val FB_MOBILE_SOURCE = "fb_mobile"

        // Platform
        val DEFAULT_PLATFORM = "mobile"

        // URLs
        val RECORD_EVENTS_URL = AppBuildConfig.BASE_API_URL + "/v4/zenbefen/analytics/record?id=recordVideoUserEvents&appid=" + AppBuildConfig.APP_ID

        /**
         * Returns FB_MOBILE_SOURCE when fbPageAccessToken is non-null and non-empty. Otherwise it
         * returns MOBILE_SOURCE, which includes a null response or any null link in the data
         * chain. For example, a token "abc" gives "fb_mobile" and a missing token gives "mobile".
         */
        private fun resolveVideoSource(liveVideoResponse: LiveVideoResponse?): String {
            return try {
                val pageToken = liveVideoResponse?.data?.liveVideo?.fbPageAccessToken
                if (pageToken != null && pageToken.isNotEmpty()) FB_MOBILE_SOURCE else MOBILE_SOURCE
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * The selected products may be null and are passed through as given. Event and video type
         * come from the caller, and the platform is always DEFAULT_PLATFORM.
         */
        fun trackAudienceView(zenbefenAnalyticsViewModel: ZenbefenAnalyticsViewModel, selectedProduct: Array<SelectedProduct>?, eventType: String, videoType: String) {
            try {
                // The source comes from ZenbefenAudienceLiveVideoFragment's current response, not
                // from a parameter, so it depends on that fragment having loaded a video first.
                val videoSource: String = resolveVideoSource(ZenbefenAudienceLiveVideoFragment.getLiveVideoResponse())
                val event = AudienceViewEvent(eventType, DEFAULT_PLATFORM, videoSource, videoType, selectedProduct)
                // Every track method posts to RECORD_EVENTS_URL. It is built once, when the
                // companion object initializes, from AppBuildConfig's base URL and app id.
                zenbefenAnalyticsViewModel.recordAudienceViewEvent(RECORD_EVENTS_URL, event, AudienceViewSuccess, AudienceViewFailure)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Unlike the audience and campaign paths, the video source comes from the response
         * argument, so the caller decides which live video the event describes. The nullable data
         * fields below pass through as null when the response has no data.
         */
        fun trackProductAddedToCart(zenbefenAnalyticsViewModel: ZenbefenAnalyticsViewModel, liveVideoResponse: LiveVideoResponse, selectedProduct: Product, campaignId: String, eventType: String) {
            try {
                val videoSource: String = resolveVideoSource(liveVideoResponse)
                val productId = selectedProduct.productID
                val productName = selectedProduct.name
                val productHandle = selectedProduct.handle
                val liveVideoId = liveVideoResponse.data?.id
                val liveVideoSaleName = liveVideoResponse.data?.liveVideoSaleName
                val startedAt = liveVideoResponse.data?.liveVideo?.startedAt
                // CartEvent arguments are positional, and the replay method builds the same type
                // in the same order. Any change to the constructor must be mirrored in both calls.
                val event = CartEvent(productId, productName, productHandle, liveVideoId, liveVideoSaleName, startedAt, campaignId, videoSource, LIVE_SOURCE, eventType, DEFAULT_PLATFORM)
                zenbefenAnalyticsViewModel.recordCartEvent(RECORD_EVENTS_URL, event, CartEventSuccess, CartEventFailure)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Works like trackAudienceView but adds a campaign id and campaign products. Its video
         * source also depends on the audience fragment's current response.
         */
        fun trackCampaignSelection(zenbefenAnalyticsViewModel: ZenbefenAnalyticsViewModel, selectedProduct: Array<CampaignProduct>, campaignId: String, eventType: String, videoType: String) {
            try {
                val videoSource: String = resolveVideoSource(ZenbefenAudienceLiveVideoFragment.getLiveVideoResponse())
                val event = CampaignProductEvent(eventType, DEFAULT_PLATFORM, videoSource, videoType, campaignId, selectedProduct)
                zenbefenAnalyticsViewModel.recordCampaignProductEvent(RECORD_EVENTS_URL, event, CampaignEventSuccess, CampaignEventFailure)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun trackWishlistAdd(zenbefenAnalyticsViewModel: ZenbefenAnalyticsViewModel, product: Product, campaignId: String) {
            try {
                // The event type is fixed to WISHLIST_EVENT and no video details are attached, so
                // this event needs no fragment state.
                val event = WishlistEvent(product.productID, product.name, campaignId, WISHLIST_EVENT, DEFAULT_PLATFORM)
                zenbefenAnalyticsViewModel.recordWishlistEvent(RECORD_EVENTS_URL, event, WishlistEventSuccess, WishlistEventFailure)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun trackReplayProductEvent(zenbefenAnalyticsViewModel: ZenbefenAnalyticsViewModel, selectedProduct: Product, campaignId: String, eventType: String) {
            try {
                val productId = selectedProduct.productID
                val productName = selectedProduct.name
                val handle = selectedProduct.handle
                // Video id, sale name and start time are read from ZenbefenReplayLiveVideoFragment's
                // shared state, not from a response argument, so they reflect whatever replay that
                // fragment last set.
                val liveVideoId = ZenbefenReplayLiveVideoFragment.liveVideoId
                val saleName = ZenbefenReplayLiveVideoFragment.liveVideoSaleName
                val startedAt = ZenbefenReplayLiveVideoFragment.getVideoStartedAt()
                // The video source is always MOBILE_SOURCE, with no Facebook token check.
                // REWYND_SOURCE marks the event as a replay cart event.
                val event = CartEvent(productId, productName, handle, liveVideoId, saleName, startedAt, campaignId, MOBILE_SOURCE, REWYND_SOURCE, eventType, DEFAULT_PLATFORM)
                zenbefenAnalyticsViewModel.recordCartEvent(RECORD_EVENTS_URL, event, ReplayEventSuccess, ReplayEventFailure)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
