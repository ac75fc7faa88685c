package cash.bit24.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.LooseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Deep links: a link delivered to the running MainActivity (onNewIntent, as the system delivers
 * https://exchange.example links to the singleTask activity) becomes the navigation to the
 * screen it names, carried out by the root screen on the root nav controller.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private lateinit var backend: Backend
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val events = mutableListOf<LooseState<*>>()

    @Before
    fun setUp() {
        backend = Backend().start()
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
    }

    @After
    fun tearDown() {
        scope.cancel()
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun open(link: String): List<LooseState<*>> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).create()
        scope.launch { controller.get().viewModel.looseStateFlow.collect { events += it } }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return events.filter { it is LooseState.Navigation || it is LooseState.NavigateToTopLevel }
    }

    @Test
    fun newsLinkOpensTheNewsOverHome() {
        val navigation = open("https://exchange.example/news").single() as LooseState.Navigation
        assertEquals(NavRoutes.News.NewsRoute, navigation.route)
        assertEquals(NavRoutes.HomeNav, navigation.popUpTo)
    }

    @Test
    fun tradeLinkOpensTheMarginTradeOfItsPair() {
        val navigation = open("https://exchange.example/dashboard/trade/BTC_USDT?type=leverage").single()
        assertEquals(
            LooseState.NavigateToTopLevel(TopLevelDestination.MarginTrade(baseCoin = "BTC", quoteCoin = "USDT")),
            navigation,
        )
    }

    @Test
    fun tradeLinkWithoutAPairOpensTheSpotTradeOnItsDefaultPair() {
        val navigation = open("https://exchange.example/dashboard/trade").single()
        assertEquals(LooseState.NavigateToTopLevel(TopLevelDestination.SpotTrade(null, null)), navigation)
    }
}
