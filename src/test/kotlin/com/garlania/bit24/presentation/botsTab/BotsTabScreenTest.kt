package com.garlania.bit24.presentation.botsTab

import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BotRecord
import backend.bots
import backend.cancelBotOrders
import backend.placeGridOrders
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.bot.presentation.navigation.botsGraph
import com.garlania.bit24.presentation.navigation.ordersHistoryGraph
import ir.myter.bit24.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The orders history opened on its bots tab (tab index 3), its view models from the app's Hilt
 * graph: a started spot grid bot's orders (the spot limit orders it placed) are its open orders, a
 * deactivated bot's orders (cancelled with it) are in the orders history; a bot's past order opens
 * its detail sheet from the bot's details.
 */
@RunWith(RobolectricTestRunner::class)
class BotsTabScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val user = backend.store.register("09120000041", "98")
    private lateinit var navController: NavHostController

    @After
    fun tearDown() = backend.stop()

    /** A started spot grid bot of the user: kept, and its grid's orders placed as the create request does. */
    private fun bot(base: String, low: String, high: String) = BotRecord(
        backend.store.nextId(), user.id, "spot-grid", base, "USDT", low, high, "300", 3, "null", null, null, 0, null,
    ).also { backend.store.bots += it; backend.store.placeGridOrders(it) }

    /** The signed-in user's orders history on its bots tab, in a graph that also holds the bots' routes. */
    private fun openBotsTab() {
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = compose.activity
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.NewOrders.OrdersNavigationRoute()) {
                            ordersHistoryGraph(navController)
                            botsGraph(navController)
                        }
                    }
                }
            }
        } }
        compose.runOnIdle { navController.navigate(NavRoutes.NewOrders.OrdersNavigationRoute(tabIndex = 3)) }
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aRunningBotsOrdersAreOpenAndAStoppedBotsAreHistory() {
        bot("BTC", "50000", "70000")
        bot("ETH", "2000", "4000").also { it.active = false; backend.store.cancelBotOrders(it) }
        openBotsTab()
        // The running bot keeps an order on each of its grid levels (a buy below the stand-in's 60000, sells at and above).
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ETH/USDT").assertDoesNotExist()

        compose.onNodeWithText(app.getString(R.string.ordersHistory)).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("ETH/USDT")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("BTC/USDT").assertDoesNotExist()
        // A past order's details open its spot order's sheet.
        compose.onAllNodes(hasText(app.getString(R.string.details))).onFirst().performClick()
        compose.waitUntil(60_000) { shown(app.getString(R.string.canceled_)) }
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    fun placeGridOrders() {
        val bot = bot("BTC", "50000", "70000")
        openBotsTab()
        // Its three grid levels' orders are open: a buy at 50000 (below the stand-in's 60000), sells at 60000 and 70000.
        compose.waitUntil(60_000) { listOf("50000", "60000", "70000").all(::shown) }

        // In the bot's details, once it is finished, its cancelled orders are its history; a row's
        // details open the spot order's sheet, read from the spot orders (the newest, the sell at 70000).
        compose.runOnIdle { navController.navigate(NavRoutes.Bots.SpotGridBotsDetailsNav(bot.id.toString())) }
        compose.waitUntil(60_000) { shown(app.getString(R.string.finish)) }
        compose.onNodeWithText(app.getString(R.string.finish)).performClick()
        compose.waitUntil(60_000) { shown(app.getString(R.string.yes)) }
        compose.onNodeWithText(app.getString(R.string.yes)).performClick()
        compose.waitUntil(60_000) { !bot.active && shown(app.getString(R.string.bots_inactive)) && shown(app.getString(R.string.order_history)) }
        compose.onNodeWithText(app.getString(R.string.order_history)).performClick()
        compose.waitUntil(60_000) { shown(app.getString(R.string.details)) }
        compose.onAllNodes(hasText(app.getString(R.string.details))).onFirst().performClick()
        val order = backend.store.trading.orders.filter { it.botId == bot.id }.maxBy { it.id }
        compose.waitUntil(60_000) { shown(app.getString(R.string.proOrderDetailX, order.id.toString())) }
        assertTrue(shown(app.getString(R.string.canceled_)))
        assertTrue(shown(app.getString(R.string.bots_spot_grid)))
    }

    /** The tab's badge count: text that is no number reads 0; the tab choice is kept. */
    @Test
    fun theOpenOrdersCountReadsTextAndTheTabIsKept() {
        val tab = BotsMainTabViewModel()
        fun model() = shadowOf(android.os.Looper.getMainLooper()).idle().let { tab.currentState().uiModel!! }
        tab.sendAction(BotsMainTabUiAction.OnOpenOrdersCountReceived("4"))
        assertEquals(4, model().openOrdersCount)
        tab.sendAction(BotsMainTabUiAction.OnOrderTypeTabClicked(BotTabType.OrdersHistory))
        tab.sendAction(BotsMainTabUiAction.OnOpenOrdersCountReceived("x"))
        assertEquals(0, model().openOrdersCount)
        assertEquals(BotTabType.OrdersHistory, model().selectedOrderTypeTab)
    }
}
