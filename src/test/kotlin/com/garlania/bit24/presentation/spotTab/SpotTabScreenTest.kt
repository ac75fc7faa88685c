package com.garlania.bit24.presentation.spotTab

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.SpotOrderRecord
import backend.SpotTradeRecord
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.garlania.bit24.presentation.navigation.ordersHistoryGraph
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The orders history opened on its spot tab (tab index 2), its view models from the
 * app's Hilt graph: the user's open limit order held by the stand-in is listed, and cancelling it
 * on the screen (its cancel button, then the confirmation, or from its detail sheet) cancels it at
 * the stand-in and empties the list; the open orders of a type are cancelled together.
 */
@RunWith(RobolectricTestRunner::class)
class SpotTabScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    /** A signed-in user holding the open BTC/USDT orders [orders] makes (type, price), on the orders history's spot tab. */
    private fun start(mobile: String, vararg orders: Pair<Int, String>, setUp: (userId: Long) -> Unit = {}): List<SpotOrderRecord> {
        val user = backend.store.register(mobile, "98")
        setUp(user.id)
        val records = orders.map { (type, price) ->
            SpotOrderRecord(backend.store.nextId(), user.id, "BTC", "USDT", type, true, BigDecimal("0.1"), BigDecimal(price), null, null, null, System.currentTimeMillis() / 1000)
        }
        backend.store.trading.orders += records
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = compose.activity

        lateinit var navController: NavHostController
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.NewOrders.OrdersNavigationRoute()) {
                            ordersHistoryGraph(navController)
                        }
                    }
                }
            }
        } }
        // As the profile's orders entry does: the orders history opened on a tab by its index.
        compose.runOnIdle { navController.navigate(NavRoutes.NewOrders.OrdersNavigationRoute(tabIndex = 2)) }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().size == records.size }
        return records
    }

    private fun awaitShown(text: String) = compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun anOpenOrderIsListedAndCancelledOnTheScreen() {
        val order = start("09120000031", 0 to "50000").single()
        compose.onNodeWithText(app.getString(R.string.cancel)).performClick()
        awaitShown(app.getString(R.string.yes_cancel))
        compose.onNodeWithText(app.getString(R.string.yes_cancel)).performClick()

        awaitShown(app.getString(R.string.still_no_open_orders))
        compose.onNodeWithText("BTC/USDT").assertDoesNotExist()
        assertEquals(2, order.status) // canceled at the stand-in
    }

    /** An order's card opens its detail sheet, whose cancel (confirmed) cancels it and empties the list. */
    @Test
    @Config(qualifiers = "w400dp-h3000dp") // tall, so the whole sheet is on screen
    fun anOpenOrderIsCancelledFromItsDetailSheet() {
        val order = start("09120000033", 0 to "50000").single()
        compose.onNodeWithText("BTC/USDT").performClick()
        awaitShown(app.getString(R.string.cancel_order))
        compose.onNodeWithText(app.getString(R.string.cancel_order)).performClick()
        awaitShown(app.getString(R.string.yes_cancel))
        compose.onNodeWithText(app.getString(R.string.yes_cancel)).performClick()
        awaitShown(app.getString(R.string.still_no_open_orders))
        assertEquals(2, order.status)
    }

    /** A filled order's fill shows in the trade history; the order shows in the order history and opens its detail sheet. */
    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    fun aFilledOrderShowsInTheOrderHistoryWithItsDetailSheetAndInTheTradeHistory() {
        start("09120000034")
        val user = backend.store.user("09120000034")!!
        val filled = SpotOrderRecord(backend.store.nextId(), user.id, "BTC", "USDT", 1, true, BigDecimal("0.01"), null, null, null, null, System.currentTimeMillis() / 1000)
            .apply { status = 1; fillPrice = BigDecimal("60000") }
        backend.store.trading.orders += filled
        backend.store.trading.trades += SpotTradeRecord(backend.store.nextId(), filled, BigDecimal("60000"), filled.createdAt)

        compose.onNodeWithText(app.getString(R.string.tradesHistory)).performClick()
        awaitShown("BTC/USDT")
        compose.onNodeWithText(app.getString(R.string.orderHistory)).performClick()
        awaitShown("BTC/USDT")
        compose.onNodeWithText("BTC/USDT").performClick()
        awaitShown(app.getString(R.string.orderTrades))
    }

    /** The order history's date range: its "last seven days" keeps the orders since (the stand-in filters by the range's bounds). */
    @Test
    @Config(qualifiers = "w400dp-h3000dp") // tall, so the whole date sheet is on screen
    fun theOrderHistorysDateRangeKeepsTheOrdersSince() {
        val now = System.currentTimeMillis() / 1000
        start("09120000035") { userId ->
            for (at in listOf(now, now - 40 * 86_400)) backend.store.trading.orders +=
                SpotOrderRecord(backend.store.nextId(), userId, "BTC", "USDT", 1, true, BigDecimal("0.01"), null, null, null, null, at).apply { status = 1; fillPrice = BigDecimal("60000") }
        }

        compose.onNodeWithText(app.getString(R.string.orderHistory)).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText(app.getString(R.string.last_90_days)).performClick()
        awaitShown(app.getString(R.string.last_seven_days))
        compose.onNodeWithText(app.getString(R.string.last_seven_days)).performClick()
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().size == 1 }
    }

    /** Cancel by type: the row's cancel opens the types; the limit orders go, the stop-limit one stays. */
    @Test
    fun theOpenOrdersOfATypeAreCancelledOnTheScreen() {
        val (limit, stopLimit) = start("09120000032", 0 to "50000", 2 to "51000")
        compose.onNodeWithText(app.getString(R.string.cancellAll)).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.normalTrade)) and hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(app.getString(R.string.normalTrade)) and hasClickAction(), useUnmergedTree = true).performClick()
        awaitShown(app.getString(R.string.yes_cancel))
        compose.onNodeWithText(app.getString(R.string.yes_cancel)).performClick()

        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().size == 1 }
        assertEquals(listOf(2, 0), listOf(limit.status, stopLimit.status))
    }

    /** The open orders count the tab keeps: text that is no number reads 0, and a cancel in the order history lowers it, never below 0. */
    @Test
    fun theOpenOrdersCountReadsTextAndNeverGoesBelowZero() {
        val tab = SpotMainTabViewModel()
        fun count(): Int? { shadowOf(android.os.Looper.getMainLooper()).idle(); return tab.currentState().uiModel?.openOrdersCount }
        tab.sendAction(SpotMainTabUiAction.OnOpenOrdersCountReceived("2"))
        assertEquals(2, count())
        tab.sendAction(SpotMainTabUiAction.UpdateOpenOrdersCount)
        assertEquals(1, count())
        tab.sendAction(SpotMainTabUiAction.OnOpenOrdersCountReceived("abc"))
        assertEquals(0, count())
        tab.sendAction(SpotMainTabUiAction.UpdateOpenOrdersCount)
        assertEquals(0, count())
    }
}
