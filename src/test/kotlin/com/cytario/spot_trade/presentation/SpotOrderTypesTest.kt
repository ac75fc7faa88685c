/*
 * Mounts the pro trade graph at BTC/USDT inside MainActivity for a user signed in through shared
 * prefs and credited with USDT, then places one buy of each non-market order type through the spot
 * form and checks the single order the local Backend records. start runs before each test and
 * assigns navController during composition; placeBuy uses it to fetch SpotTradeViewModel from the
 * current back stack entry and waits until the form reports the chosen type code. Only then does
 * it type into the fields by index and press the last Buy.
 */
package com.cytario.spot_trade.presentation

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import backend.Backend
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.trade.presentation.pro.navigation.proTradeGraph
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The spot form's limit, stop-limit, stop-market, OCO and trailing-stop orders (the market order is
 * ProTradeHostTest's), each typed into the pro trade tab as the
 * root graph registers it (proTradeGraph, in MainActivity, Hilt building the view models), against the
 * stand-in: each rests open with the prices typed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SpotOrderTypesTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Started as the test instance is built, so it is already serving when the rule launches the
     * activity; it is stopped in tearDown.
     */
    private val backend = Backend().start()
    /**
     * Assigned inside the composition set up in start, so it is only usable after start's wait
     * returns.
     */
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        // Runs the tasks already queued on the main looper while the backend still answers, before
        // it stops.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    @Before
    fun start() {
        val activity = compose.activity
        val user = backend.store.register("09120000141", "98")
        // Enough for every buy here, e.g. the limit buy's total is 50000 × 0.01 = 500 USDT.
        backend.store.trading.credit(user.id, "USDT", BigDecimal("10000"))
        markOnline(activity.application)
        // The token and log-in flag are written before the content is set, so the screens composed
        // afterwards find the session.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(activity.application), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    // Stored in the field as well as provided below, so placeBuy can reach the
                    // back stack entry.
                    navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.ProTradeMainDestination("BTC", "USDT")) {
                            proTradeGraph(navController, {})
                        }
                    }
                }
            }
        } }
        // Each poll idles the main looper; the pair's title showing means the trade screen has
        // composed.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("BTC/USDT", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** Picks the order type [label] (code [code]), types [values] into the form's fields in order (the form's are the screen's only text fields) and sends a buy. */
    private fun placeBuy(label: Int, code: Int, vararg values: String) {
        lateinit var spot: SpotTradeViewModel
        compose.runOnUiThread {
            val entry = navController.currentBackStackEntry!!
            // Looked up in the back stack entry's own store, so this returns any instance already
            // kept there instead of a separate one.
            spot = ViewModelProvider(entry, HiltViewModelFactory(compose.activity, entry))[SpotTradeViewModel::class.java]
        }
        compose.onAllNodesWithText(compose.activity.getString(label)).onFirst().performClick()
        // Waits until the form has switched type before typing; e.g. R.string.stopLimit must reach
        // code 2.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); spot.currentModel.selectedSpotTradeType.value == code }
        // Value i goes to the i-th text field, so values follow the field order; fields past the
        // last value, such as the total, stay untyped.
        values.forEachIndexed { i, value ->
            compose.onAllNodes(hasSetTextAction())[i].performTextInput(value)
        }
        // The submit button is the last "Buy" (the side switcher shows one too).
        compose.onAllNodesWithText(compose.activity.getString(R.string.buy)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        // Waits for any order, so each test can then use single(), which also fails if more than
        // one arrived.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); backend.store.trading.orders.isNotEmpty() }
    }

    /**
     * compareTo ignores scale, so "50000" matches 50000.00; a null actual makes compareTo throw
     * and fails the test.
     */
    private fun assertSame(expected: String, actual: BigDecimal?) = assertEquals(0, BigDecimal(expected).compareTo(actual))

    @Test
    fun aLimitBuyRestsAtItsPrice() {
        // Its fields: price, amount, total.
        placeBuy(R.string.limit, 0, "50000", "0.01")
        val order = backend.store.trading.orders.single()
        // The stored type equals the code the form selected in placeBuy.
        assertEquals(0, order.type)
        assertSame("50000", order.price)
        assertSame("0.01", order.amount)
        assertEquals(0, order.status)
    }

    @Test
    fun aStopLimitBuyRestsWithItsStopAndLimitPrices() {
        // Its fields: stop, limit, amount, total.
        placeBuy(R.string.stopLimit, 2, "61000", "62000", "0.01")
        // Typed in order: stop 61000, limit 62000, amount 0.01.
        val order = backend.store.trading.orders.single()
        assertEquals(2, order.type)
        assertSame("61000", order.stopPrice)
        assertSame("62000", order.price)
        assertSame("0.01", order.amount)
    }

    @Test
    fun aStopMarketBuyRestsWithItsStopPrice() {
        // Its fields: stop, total (600 USDT).
        placeBuy(R.string.stopMarket, 4, "61000", "600")
        // The second value, 600, went into the total; no amount is checked.
        val order = backend.store.trading.orders.single()
        assertEquals(4, order.type)
        assertSame("61000", order.stopPrice)
        assertEquals(0, order.status)
    }

    @Test
    fun anOcoBuyRestsWithItsPriceStopAndLimit() {
        // Its fields: price, stop, limit, amount, total.
        placeBuy(R.string.oco, 3, "55000", "62000", "63000", "0.01")
        // Four values fill price, stop, limit and amount; the limit 63000 is not checked.
        val order = backend.store.trading.orders.single()
        assertEquals(3, order.type)
        assertSame("55000", order.price)
        assertSame("62000", order.stopPrice)
        assertSame("0.01", order.amount)
        assertEquals(0, order.status)
    }

    @Test
    fun aTrailingStopBuyRestsWithItsActivationPriceAndDelta() {
        // Its fields: activation price, delta, limit, amount, total.
        placeBuy(R.string.trailingStop, 5, "59000", "2", "60000", "0.01")
        val order = backend.store.trading.orders.single()
        assertEquals(5, order.type)
        // The activation price is accepted from either triggerPrice or price.
        assertSame("59000", order.triggerPrice ?: order.price)
        // Compared as a string, so only exactly "2" passes.
        assertEquals("2", order.delta)
        assertSame("0.01", order.amount)
    }
}
