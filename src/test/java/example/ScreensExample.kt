/*
 * Runs every screen factory and the analytics calls against a local MockWebServer and prints what
 * each one produces. It first points AppBuildConfig at the server, then prints what each view
 * model's repository holds. It then drives ZenbefenAnalytics from the screens' static state and
 * finally prints the five requests that the server got. The configuration must come first because
 * ApiClient and the analytics url read it only once.
 */
package example

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.factories.MyOrdersViewModelFactory
import app.factories.NotificationViewModelFactory
import app.factories.OtpLoginViewModelFactory
import app.factories.PreviewViewModelFactory
import app.factories.ProductDetailViewModelFactory
import app.factories.ProductReviewViewModelFactory
import app.factories.ReOrderViewModelFactory
import app.factories.RegisterViewModelFactory
import app.factories.RewardsViewModelFactory
import app.factories.SplashViewModelFactory
import blynkevents.CampaignProduct
import blynkevents.SelectedProduct
import blynkviewmodel.ZenbefenAnalyticsViewModel
import com.vajro.model.AppBuildConfig
import com.vajro.model.Product
import com.vajro.robin.kotlin.data.database.RobinDao
import com.vajro.robin.kotlin.zenbefen.blynkliveVideo.zenbefenAudienceView.fragment.ZenbefenAudienceLiveVideoFragment
import com.vajro.robin.kotlin.zenbefen.blynkliveVideo.zenbefenReplayLiveVideo.fragment.ZenbefenReplayLiveVideoFragment
import livevideo.LiveVideoResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodel.MyOrdersViewModel
import viewmodel.NotificationViewModel
import viewmodel.OtpLoginViewModel
import viewmodel.PreviewViewModel
import viewmodel.ProductDetailViewModel
import viewmodel.ProductReviewViewModel
import viewmodel.ReOrderViewModel
import viewmodel.RegisterViewModel
import viewmodel.RewardsViewModel
import viewmodel.SplashViewModel
import zenbefen.analytics.ZenbefenAnalytics
import java.util.concurrent.TimeUnit

/**
 * The example that the README starts: it plays the app's screens on Robolectric (Android's
 * stand-in) against a MockWebServer that plays the app's API server. It is no test and asserts
 * nothing; it prints what the screens get.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensExample {

    /**
     * Uses a new ViewModelStore so the factory always runs; held picks which repository members to
     * print, since only preview and splash have a dao.
     */
    private fun <T : ViewModel> show(factory: ViewModelProvider.Factory, type: Class<T>, held: (T) -> List<Any>) {
        val viewModel = ViewModelProvider(ViewModelStore(), factory)[type]
        println("${viewModel.javaClass.name}: its repository holds " + held(viewModel).joinToString {
            // A Context prints its class, which shows whether the application replaced the
            // wrapper; a RobinDao prints its file path and open flag; anything else is taken to be
            // a Retrofit proxy, whose implemented interfaces name the service.
            when (it) {
                is Context -> "the context ${it.javaClass.name}"
                is RobinDao -> "the dao of ${it.database.path} (open: ${it.database.isOpen})"
                else -> "the Retrofit service ${it.javaClass.interfaces.joinToString { api -> api.name }}"
            }
        })
    }

    /**
     * Runs as a JUnit test only so that Robolectric can provide the Android classes; it asserts
     * nothing.
     */
    @Test
    fun run() {
        val server = MockWebServer()
        // One empty 200 answer for each analytics call below, five in all, since each of those
        // calls posts once.
        repeat(5) { server.enqueue(MockResponse()) }
        server.start()
        // Strips the slash that url("/") ends with, since AppBuildConfig's address should have
        // none; this must happen before the first factory builds Retrofit.
        AppBuildConfig.BASE_API_URL = server.url("/").toString().removeSuffix("/")
        // Goes into the appid query of the analytics url.
        AppBuildConfig.APP_ID = "example-app"
        println("The app's API server (MockWebServer): ${AppBuildConfig.BASE_API_URL}")

        // A plain wrapper, so the printout shows whether a repository swapped it for the
        // application.
        val screen = ContextWrapper(RuntimeEnvironment.getApplication())
        show(MyOrdersViewModelFactory(screen), MyOrdersViewModel::class.java) { listOf(it.repository.context, it.repository.api) }
        show(NotificationViewModelFactory(screen), NotificationViewModel::class.java) { listOf(it.repository.context, it.repository.api) }
        show(OtpLoginViewModelFactory(screen), OtpLoginViewModel::class.java) { listOf(it.repository.context, it.repository.api) }
        show(PreviewViewModelFactory(screen), PreviewViewModel::class.java) { listOf(it.repository.context, it.repository.api, it.repository.dao) }
        show(ProductDetailViewModelFactory(screen), ProductDetailViewModel::class.java) { listOf(it.repository.context, it.repository.api) }
        show(ProductReviewViewModelFactory(screen), ProductReviewViewModel::class.java) { listOf(it.repository.context, it.repository.api) }
        show(ReOrderViewModelFactory(screen), ReOrderViewModel::class.java) { listOf(it.repository.context, it.repository.api) }
        show(RegisterViewModelFactory(screen), RegisterViewModel::class.java) { listOf(it.repository.context, it.repository.api) }
        show(RewardsViewModelFactory(screen), RewardsViewModel::class.java) { listOf(it.repository.context, it.repository.api) }
        show(SplashViewModelFactory(screen), SplashViewModel::class.java) { listOf(it.repository.context, it.repository.api, it.repository.dao) }

        // The analytics view model has a no-argument constructor, so NewInstanceFactory can build
        // it.
        val analytics = ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory())[ZenbefenAnalyticsViewModel::class.java]
        val dress = Product("p-101", "Red Dress", "red-dress")
        // One video has a page token and one has none; the analytics tests expect these to post
        // videoSource fb_mobile and mobile.
        val live = LiveVideoResponse(LiveVideoResponse.Data("live-1", "Winter Sale", LiveVideoResponse.LiveVideo("page-token", "2026-12-01T18:00:00Z")))
        val liveWithoutToken = LiveVideoResponse(LiveVideoResponse.Data("live-2", "Spring Sale", LiveVideoResponse.LiveVideo(null, "2026-12-02T18:00:00Z")))
        // trackAudienceView and trackCampaignSelection take no video argument and read their
        // source from this stored response, so it is set first.
        ZenbefenAudienceLiveVideoFragment.setLiveVideoResponse(live)
        ZenbefenAnalytics.trackAudienceView(analytics, arrayOf(SelectedProduct("p-101", "Red Dress", "red-dress"), SelectedProduct("p-102", "Blue Hat", "blue-hat")), "audience_view", "live")
        // The cart call takes its video as an argument instead of reading the stored response.
        ZenbefenAnalytics.trackProductAddedToCart(analytics, liveWithoutToken, dress, "campaign-7", ZenbefenAnalytics.ADD_TO_CART_LIVE_EVENT)
        ZenbefenAnalytics.trackCampaignSelection(analytics, arrayOf(CampaignProduct("p-101", "Red Dress", "red-dress"), CampaignProduct("p-103", "Green Scarf", "green-scarf")), "campaign-7", "campaign_selected", "live")
        ZenbefenAnalytics.trackWishlistAdd(analytics, dress, "campaign-7")
        // trackReplayProductEvent reads the replay's id, sale name and start from this companion
        // state, so all three are set before it runs.
        ZenbefenReplayLiveVideoFragment.liveVideoId = "replay-3"
        ZenbefenReplayLiveVideoFragment.liveVideoSaleName = "Autumn Sale"
        ZenbefenReplayLiveVideoFragment.setVideoStartedAt("2026-11-20T18:00:00Z")
        ZenbefenAnalytics.trackReplayProductEvent(analytics, dress, "campaign-7", ZenbefenAnalytics.ADD_TO_CART_HANGER_EVENT)

        // Each post runs asynchronously, so requests are printed in the order they arrive;
        // takeRequest gives null after five seconds, and return@repeat then prints a note and
        // moves on to the next round.
        repeat(5) {
            val request = server.takeRequest(5, TimeUnit.SECONDS) ?: return@repeat println("no request arrived")
            println("The server received ${request.method} ${request.path}\n    ${request.body.readUtf8()}")
        }
        // Closes the server's socket.
        server.shutdown()
    }
}
