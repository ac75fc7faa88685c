package com.garlania.bit24.presentation.marginTab

import android.content.Intent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.MarginOrderRecord
import backend.MarginPositionRecord
import backend.User
import backend.margin
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.garlania.bit24.presentation.navigation.ordersHistoryGraph
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The orders history opened on its margin tab (tab index 4), its view models from the app's Hilt
 * graph, against the stand-in's margin orders and positions: an open order is cancelled on the open
 * orders tab and its collateral comes back; the positions tab closes every open position at the
 * stand-in's price, the collateral and profit credited.
 */
@RunWith(RobolectricTestRunner::class)
class MarginTabScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()
    private lateinit var app: Bit24ProApplication
    private lateinit var user: User
    private lateinit var navController: NavHostController

    @After
    fun tearDown() = backend.stop()

    private fun usdt() = backend.store.trading.balance(user.id, "USDT")

    /** A user with 1000 USDT, signed in, and the orders history on screen. */
    private fun start(mobile: String, setUp: () -> Unit) {
        app = ApplicationProvider.getApplicationContext()
        user = backend.store.register(mobile, "98")
        backend.store.trading.credit(user.id, "USDT", BigDecimal("1000"))
        setUp()
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get()
        compose.setContent {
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
        }
        compose.runOnIdle { navController.navigate(NavRoutes.NewOrders.OrdersNavigationRoute(tabIndex = 4)) }
    }

    /** A BTC/USDT order of 0.01 at [price] with leverage 5, its collateral held from the balance as the stand-in's submit does. */
    private fun order(price: String) = MarginOrderRecord(backend.store.nextId(), user.id, "BTC", "USDT", true, BigDecimal("0.01"), BigDecimal(price), 5, System.currentTimeMillis() / 1000)
        .also { backend.store.margin.orders += it }

    private fun clickAndWait(text: String, then: String) {
        compose.onNodeWithText(text).performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(then)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anOpenOrderIsListedAndCancelledOnTheOpenOrdersTab() {
        lateinit var open: MarginOrderRecord
        start("09120000051") {
            open = order("50000")
            backend.store.trading.credit(user.id, "USDT", open.collateral.negate())
        }
        assertEquals(0, BigDecimal("900").compareTo(usdt()))
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().isNotEmpty() }

        clickAndWait(app.getString(R.string.cancel), app.getString(R.string.yes_cancel))
        clickAndWait(app.getString(R.string.yes_cancel), app.getString(R.string.empty_orders_list_text))

        compose.onNodeWithText("BTC/USDT").assertDoesNotExist()
        assertEquals("2", open.status) // canceled at the stand-in
        assertEquals(0, BigDecimal("1000").compareTo(usdt()))
    }

    @Test
    fun closeAllClosesEveryOpenPositionAtTheMarketPrice() {
        lateinit var positions: List<MarginPositionRecord>
        start("09120000052") {
            // Two positions opened at 50000 and 55000: at the stand-in's 60000 they gain 100 and 50 USDT.
            positions = listOf("50000", "55000").map { price ->
                val filled = order(price).apply { status = "1"; fillPrice = BigDecimal(price) }
                MarginPositionRecord(backend.store.nextId(), filled, BigDecimal(price), filled.createdAt).also {
                    backend.store.margin.positions += it
                    backend.store.trading.credit(user.id, "USDT", it.collateral.negate())
                }
            }
        }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(app.getString(R.string.positions))).fetchSemanticsNodes().isNotEmpty() }
        clickAndWait(app.getString(R.string.positions), app.getString(R.string.close_all))
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BTC/USDT")).fetchSemanticsNodes().isNotEmpty() }

        clickAndWait(app.getString(R.string.close_all), app.getString(R.string.close_trading_positions))
        clickAndWait(app.getString(R.string.yes_cancel), app.getString(R.string.empty_positions_list_text))

        assertTrue(positions.all { it.status == "1" })
        assertEquals(0, BigDecimal("1150").compareTo(usdt()))
    }

    /** The tabs' paging: a loaded page is appended and the end is reached on the last page; the tab counts never go below 0. */
    @Test
    fun pagesAppendUntilTheLastAndCountsStayAtOrAboveZero() {
        fun page(lastPage: String, vararg sides: MarginOrderSide) =
            Pagination(sides.size, "1", "1", "1", lastPage, "20", DomainModelList<MarginOrderSide>().apply { addAll(sides) })
        val first = PagingState<MarginOrderSide>().plusPage(page("2", MarginOrderSide.BUY))
        assertFalse(first.endReached)
        val second = first.plusPage(page("2", MarginOrderSide.SELL))
        assertEquals(listOf(MarginOrderSide.BUY, MarginOrderSide.SELL), second.items.toList())
        assertTrue(second.endReached)
        assertTrue(PagingState<MarginOrderSide>(items = mutableStateListOf()).plusPage(page("1")).isEmpty)

        val tab = MarginMainTabViewModel()
        fun openOrders() = shadowOf(android.os.Looper.getMainLooper()).idle().let { tab.currentState().uiModel!!.openOrdersCount }
        tab.sendAction(MarginMainTabUiAction.OnOpenOrdersCountReceived("1"))
        assertEquals(1, openOrders())
        tab.sendAction(MarginMainTabUiAction.UpdateOpenOrdersCount)
        tab.sendAction(MarginMainTabUiAction.UpdateOpenOrdersCount)
        assertEquals(0, openOrders())
    }
}
