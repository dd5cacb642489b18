/*
 * Checks the JSON body that each ZenbefenAnalytics call posts, and how ZenbefenAnalyticsViewModel
 * routes answers to its callbacks. All tests share one MockWebServer, and each test gets one
 * queued 200 answer before it runs. Each recorded call takes one request, checks its method and
 * path, and parses its body as JSON. Screen state lives in companion objects and outlives a single
 * test, so each test that reads it sets it itself.
 */
package zenbefen.analytics

import blynkevents.CampaignProduct
import blynkevents.SelectedProduct
import blynkevents.WishlistEvent
import blynkviewmodel.ZenbefenAnalyticsViewModel
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.vajro.model.AppBuildConfig
import com.vajro.model.Product
import com.vajro.robin.kotlin.zenbefen.blynkliveVideo.zenbefenAudienceView.fragment.ZenbefenAudienceLiveVideoFragment
import com.vajro.robin.kotlin.zenbefen.blynkliveVideo.zenbefenReplayLiveVideo.fragment.ZenbefenReplayLiveVideoFragment
import livevideo.LiveVideoResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ZenbefenAnalyticsTest {

    companion object {
        // RECORD_EVENTS_URL is fixed when ZenbefenAnalytics is first loaded, so one server serves
        // every test and is set before that.
        private val server = MockWebServer().apply {
            start()
            // Drops the trailing slash that url adds, matching the form of address that
            // AppBuildConfig expects.
            AppBuildConfig.BASE_API_URL = url("/").toString().removeSuffix("/")
            // Reappears as appid=app-1 in the path that recorded checks.
            AppBuildConfig.APP_ID = "app-1"
        }
    }

    /**
     * JUnit makes a new test instance for each test, so these fields are fresh every time, unlike
     * the server.
     */
    private val viewModel = ZenbefenAnalyticsViewModel()
    private val product = Product("p1", "Red Dress", "red-dress")
    /**
     * The tests expect the page token to decide videoSource: fb_mobile with a token, mobile
     * without one.
     */
    private val withToken = LiveVideoResponse(LiveVideoResponse.Data("v1", "Winter Sale", LiveVideoResponse.LiveVideo("page-token", "2026-12-01T10:00:00Z")))
    private val withoutToken = LiveVideoResponse(LiveVideoResponse.Data("v2", "Spring Sale", LiveVideoResponse.LiveVideo(null, "2026-12-02T10:00:00Z")))

    /**
     * Queues the one 200 answer that each test's first post uses; tests that post twice queue a
     * second answer.
     */
    @Before
    fun answerOk() = server.enqueue(MockResponse())

    /**
     * Waits up to five seconds for the next request, and the !! fails the test if none came; every
     * event kind is expected at the same path and id.
     */
    private fun recorded(): JsonElement {
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /v4/zenbefen/analytics/record?id=recordVideoUserEvents&appid=app-1", "${request.method} ${request.path}")
        // Parsed, so whitespace and field order do not matter in the comparison.
        return JsonParser.parseString(request.body.readUtf8())
    }

    private fun json(text: String): JsonElement = JsonParser.parseString(text)

    /**
     * With a page token the cart event's videoSource is fb_mobile; its source is live and its type
     * comes from ADD_TO_CART_LIVE_EVENT.
     */
    @Test
    fun trackProductAddedToCartPostsALiveCartEventWhoseSourceFollowsThePageToken() {
        ZenbefenAnalytics.trackProductAddedToCart(viewModel, withToken, product, "c1", ZenbefenAnalytics.ADD_TO_CART_LIVE_EVENT)
        assertEquals(json("""{"productId":"p1","productName":"Red Dress","productHandle":"red-dress","liveVideoId":"v1",
            "liveVideoSaleName":"Winter Sale","startedAt":"2026-12-01T10:00:00Z","campaignId":"c1","videoSource":"fb_mobile",
            "source":"live","eventType":"add_to_cart_live","platform":"mobile"}"""), recorded())

        // An answer for the second post, since @Before queued only one.
        server.enqueue(MockResponse())
        ZenbefenAnalytics.trackProductAddedToCart(viewModel, withoutToken, product, "c1", ZenbefenAnalytics.ADD_TO_CART_LIVE_EVENT)
        // Without a page token, videoSource falls back to mobile.
        assertEquals("mobile", recorded().asJsonObject["videoSource"].asString)
    }

    /**
     * The audience view reads videoSource from the response stored on
     * ZenbefenAudienceLiveVideoFragment, so that response is set first; the products go out as an
     * array in their given order.
     */
    @Test
    fun trackAudienceViewPostsEveryProductWithTheAudienceScreensSource() {
        ZenbefenAudienceLiveVideoFragment.setLiveVideoResponse(withToken)
        val products = arrayOf(SelectedProduct("p1", "Red Dress", "red-dress"), SelectedProduct("p2", "Blue Hat", "blue-hat"))
        ZenbefenAnalytics.trackAudienceView(viewModel, products, "view", "live")
        assertEquals(json("""{"eventType":"view","platform":"mobile","videoSource":"fb_mobile","videoType":"live","selectedProduct":[
            {"productId":"p1","productName":"Red Dress","productHandle":"red-dress"},
            {"productId":"p2","productName":"Blue Hat","productHandle":"blue-hat"}]}"""), recorded())
    }

    @Test
    fun trackCampaignSelectionPostsEveryProductWithTheAudienceScreensSource() {
        // No page token, so videoSource is mobile; videoType passes through unchanged.
        ZenbefenAudienceLiveVideoFragment.setLiveVideoResponse(withoutToken)
        val products = arrayOf(CampaignProduct("p1", "Red Dress", "red-dress"), CampaignProduct("p2", "Blue Hat", "blue-hat"))
        ZenbefenAnalytics.trackCampaignSelection(viewModel, products, "c1", "campaign_selected", "replay")
        assertEquals(json("""{"eventType":"campaign_selected","platform":"mobile","videoSource":"mobile","videoType":"replay",
            "campaignId":"c1","selectedProduct":[{"productId":"p1","productName":"Red Dress","productHandle":"red-dress"},
            {"productId":"p2","productName":"Blue Hat","productHandle":"blue-hat"}]}"""), recorded())
    }

    @Test
    fun trackWishlistAddPostsAWishlistEvent() {
        // A wishlist event carries no video fields, and its type is wishlist.
        ZenbefenAnalytics.trackWishlistAdd(viewModel, product, "c1")
        assertEquals(json("""{"productId":"p1","productName":"Red Dress","campaignId":"c1","eventType":"wishlist","platform":"mobile"}"""), recorded())
    }

    /**
     * Replay events read id, sale name and start from ZenbefenReplayLiveVideoFragment's companion,
     * and post source rewynd with videoSource mobile.
     */
    @Test
    fun trackReplayProductEventPostsTheReplayScreensVideo() {
        ZenbefenReplayLiveVideoFragment.liveVideoId = "r1"
        ZenbefenReplayLiveVideoFragment.liveVideoSaleName = "Replay Sale"
        ZenbefenReplayLiveVideoFragment.setVideoStartedAt("2026-11-30T18:00:00Z")
        ZenbefenAnalytics.trackReplayProductEvent(viewModel, product, "c1", ZenbefenAnalytics.ADD_TO_CART_HANGER_EVENT)
        assertEquals(json("""{"productId":"p1","productName":"Red Dress","productHandle":"red-dress","liveVideoId":"r1",
            "liveVideoSaleName":"Replay Sale","startedAt":"2026-11-30T18:00:00Z","campaignId":"c1","videoSource":"mobile",
            "source":"rewynd","eventType":"add_to_cart_hanger","platform":"mobile"}"""), recorded())
    }

    /**
     * Calls the view model directly: a 200 answer with an empty body still gives a non-null
     * ResponseBody, so onSuccess receives it and its string is empty.
     */
    @Test
    fun aTwoHundredReachesOnSuccessWithItsBodyAndAnErrorStatusReachesOnFailure() {
        val results = LinkedBlockingQueue<Any>()
        val event = WishlistEvent("p1", "Red Dress", "c1", ZenbefenAnalytics.WISHLIST_EVENT, "mobile")
        viewModel.recordWishlistEvent(ZenbefenAnalytics.RECORD_EVENTS_URL, event, { results.add(it.string()) }, { results.add(it) })
        // Takes the first request off the server so that the next recorded call sees the second
        // one.
        recorded()
        assertEquals("", results.poll(5, TimeUnit.SECONDS))

        // Retrofit gives a null body for a 500, so post turns that answer into an HttpException.
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.recordWishlistEvent(ZenbefenAnalytics.RECORD_EVENTS_URL, event, { results.add(it.string()) }, { results.add(it) })
        recorded()
        // The exception keeps the status code of the answer.
        assertEquals(500, (results.poll(5, TimeUnit.SECONDS) as HttpException).code())
    }
}
