/*
 * Builds every view model through its factory from a context that is not the application, then
 * checks what each repository holds. Each repository should hold the application context and a
 * Retrofit proxy. Preview and splash should also share one open database. The two Retrofit
 * instances of ApiClient should be distinct objects.
 */
package app.factories

import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import client.ApiClient
import com.vajro.model.AppBuildConfig
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoriesTest {

    /**
     * A fresh store on each call, so the factory's create runs every time instead of a cached view
     * model coming back.
     */
    private fun <T : ViewModel> viewModel(factory: ViewModelProvider.Factory, type: Class<T>): T =
            ViewModelProvider(ViewModelStore(), factory)[type]

    @Test
    fun eachFactoryBuildsItsViewModelOnTheApplicationContextAndARetrofitService() {
        // ApiClient builds Retrofit lazily from this lateinit; left unset, the first factory would
        // throw.
        AppBuildConfig.BASE_API_URL = "http://localhost"
        val application = RuntimeEnvironment.getApplication()
        // A wrapper rather than the application itself, so the identity check below passes only if
        // each repository stored applicationContext.
        val screen = ContextWrapper(application)
        val preview = viewModel(PreviewViewModelFactory(screen), PreviewViewModel::class.java).repository
        val splash = viewModel(SplashViewModelFactory(screen), SplashViewModel::class.java).repository
        val held = listOf(
                viewModel(MyOrdersViewModelFactory(screen), MyOrdersViewModel::class.java).repository.run { context to api },
                viewModel(NotificationViewModelFactory(screen), NotificationViewModel::class.java).repository.run { context to api },
                viewModel(OtpLoginViewModelFactory(screen), OtpLoginViewModel::class.java).repository.run { context to api },
                viewModel(ProductDetailViewModelFactory(screen), ProductDetailViewModel::class.java).repository.run { context to api },
                viewModel(ProductReviewViewModelFactory(screen), ProductReviewViewModel::class.java).repository.run { context to api },
                viewModel(ReOrderViewModelFactory(screen), ReOrderViewModel::class.java).repository.run { context to api },
                viewModel(RegisterViewModelFactory(screen), RegisterViewModel::class.java).repository.run { context to api },
                viewModel(RewardsViewModelFactory(screen), RewardsViewModel::class.java).repository.run { context to api },
                preview.context to preview.api,
                splash.context to splash.api
        )
        for ((context, api) in held) {
            assertSame(application, context)
            // Retrofit's create returns a java.lang.reflect.Proxy, so this confirms that each api
            // came from Retrofit.
            assertTrue(Proxy.isProxyClass(api.javaClass))
        }
        assertNotSame(ApiClient.getRetrofit(), ApiClient.getOtpRetrofit())
        // Both daos must wrap one SQLiteDatabase object, which holds when both come from the
        // single RobinDatabase instance.
        assertSame(preview.dao.database, splash.dao.database)
        assertTrue(preview.dao.database.isOpen)
    }
}
