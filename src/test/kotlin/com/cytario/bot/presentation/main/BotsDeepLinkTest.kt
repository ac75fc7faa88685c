/*
 * Checks that the running MainActivity maps a bots link to the hub's route, with or without a type
 * number. It does this by sending each link as a new intent to a separately built activity and
 * collecting the view model's one-off navigation events. The same martingale route is then shown
 * in the root graph, where the hub forwards to the create form. After back, the hub must stay on
 * its home instead of opening the form again.
 */
package com.cytario.bot.presentation.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import ir.myter.bit24.R
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The deep links /bots and /bots/<type>: the running MainActivity turns each into the hub's route
 * with the type, and the hub opened with a type opens that type's create form once (back returns
 * to the hub's home, which does not open it again), in the app's root graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BotsDeepLinkTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    /**
     * Main.immediate starts each collector at once on the test thread, which is Robolectric's main
     * thread. tearDown cancels the scope before stopping the backend, so every collector from
     * route ends.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /**
     * Each call builds a fresh MainActivity through Robolectric, apart from the rule's activity,
     * and collects its looseStateFlow. It then delivers the link through newIntent and runs the
     * main looper ten times with 20 ms sleeps in between. single() throws unless exactly one
     * Navigation event arrived, so a link that navigates twice or not at all fails the test.
     */
    private fun route(link: String): NavRoutes {
        val events = mutableListOf<LooseState<*>>()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).create()
        // The collector is launched before the intent is delivered, so the navigation that the
        // link triggers is not emitted before anyone collects.
        scope.launch { controller.get().viewModel.looseStateFlow.collect { events += it } }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return events.filterIsInstance<LooseState.Navigation>().single().route
    }

    @Test
    fun aBotTypesLinkOpensItsCreateFormOnce() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        // Sets the logged-in flag in the app's prefs before any link is routed.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putBoolean("isLoggedIn", true)
        // The plain bots link gives the hub with a null type. Each type's link gives the number
        // asserted for it: martingale 3, spot grid 1, infinity grid 2, smart rebalance 4.
        assertEquals(NavRoutes.Bots.BotsMainNav(null), route("https://exchange.example/bots"))
        val link = route("https://exchange.example/bots/martingale")
        assertEquals(NavRoutes.Bots.BotsMainNav(3), link)
        listOf("spot-grid" to 1, "infinity-grid" to 2, "smart-rebalance" to 4).forEach { (type, id) ->
            assertEquals(NavRoutes.Bots.BotsMainNav(id), route("https://exchange.example/bots/$type"))
        }

        // The app's root graph opened on the link's route.
        val nav = compose.showRootGraph(link)
        // Opened on the martingale route, the hub moves itself on to the martingale create form.
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.Bots.CreateMartingaleBotNav>() == true }

        // Back shows the hub's home with its types, and the form stays closed.
        compose.runOnIdle { nav.popBackStack() }
        // The spot grid name appearing means the hub's home lists its types again.
        waitUntil { compose.onAllNodes(hasText(app.getString(R.string.bots_spot_grid))).fetchSemanticsNodes().isNotEmpty() }
        // Runs another half second of looper time, ten steps of 50 ms, so that a repeated forward
        // to the form would have happened before the destination is checked.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertTrue(nav.currentDestination?.hasRoute<NavRoutes.Bots.BotsMainNav>() == true)
    }
}
