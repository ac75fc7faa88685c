package com.cytario.trade.presentation.pro

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.User
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ProTradeMode
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.spot_trade.presentation.SpotTradeViewModel
import com.cytario.trade.presentation.pro.navigation.proTradeGraph
import ir.myter.bit24.R
import java.math.BigDecimal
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
 * The pro trade tab as the root graph registers it (proTradeGraph), hosted in MainActivity so its
 * view models come from the app's Hilt graph, against the stand-in: the spot screen of the route's
 * market shows the user's balance, a market buy typed as a total fills at the stand-in's price and
 * moves both balances, and the trade-type row switches the host between spot and margin.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the lazy list composes the whole form, the book and the open orders.
@Config(qualifiers = "w400dp-h3000dp")
class ProTradeHostTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private lateinit var app: Bit24ProApplication
    private lateinit var user: User
    private lateinit var navController: NavHostController
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = backend.stop()

    private fun balance(coin: String) = backend.store.trading.balance(user.id, coin)

    /** A user holding [usdt] USDT, signed in, and the pro trade tab on BTC/USDT in spot mode. */
    private fun start(mobile: String, usdt: String) {
        app = ApplicationProvider.getApplicationContext()
        user = backend.store.register(mobile, "98")
        backend.store.trading.credit(user.id, "USDT", BigDecimal(usdt))
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        activity = compose.activity
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.ProTradeMainDestination("BTC", "USDT")) {
                            proTradeGraph(navController, {})
                        }
                    }
                }
            }
        } }
        awaitText("BTC/USDT")
    }

    /** The view model of [type] that the route's back stack entry holds (the one its screen uses). */
    private fun <T : androidx.lifecycle.ViewModel> entryViewModel(type: Class<T>): T {
        lateinit var model: T
        compose.runOnUiThread {
            val entry = navController.currentBackStackEntry!!
            model = ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[type]
        }
        return model
    }

    /** Waits for the form's balance line to read [amount] USDT (grouped, with the coin's decimals). */
    private fun awaitUsdtBalance(amount: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(" USDT", substring = true)).fetchSemanticsNodes().any { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any {
                it.text.endsWith(" USDT") && it.text.removeSuffix(" USDT").replace(",", "").toBigDecimalOrNull()?.compareTo(BigDecimal(amount)) == 0
            }
        }
    }

    private fun awaitText(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Picks the market order type and sends a buy of [total] USDT from its form. */
    private fun marketBuy(total: String) {
        val spot = entryViewModel(SpotTradeViewModel::class.java)
        compose.onAllNodesWithText(app.getString(R.string.market)).onFirst().performClick()
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); spot.currentModel.selectedSpotTradeType.value == 1 }
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextInput(total)
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(total)).fetchSemanticsNodes().isNotEmpty() }
        // The submit button is the last "Buy" (the side switcher shows one too).
        compose.onAllNodesWithText(app.getString(R.string.buy)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
    }

    @Test
    fun aMarketBuyFillsAtTheMarketPriceAndTheRowSwitchesToMargin() {
        start("09120000131", "1000")
        // The balance line shows the user's USDT, read from the asset service.
        awaitUsdtBalance("1000")

        // BTC is 60,000 USDT at the stand-in: 600 USDT buys 0.01 BTC at once.
        marketBuy("600")
        // The stand-in moves the balances before it lists the order, so both are waited for.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); balance("BTC").signum() > 0 && backend.store.trading.orders.isNotEmpty() }
        assertEquals(0, BigDecimal("0.01").compareTo(balance("BTC")))
        assertEquals(0, BigDecimal("400").compareTo(balance("USDT")))
        assertTrue(backend.store.trading.orders.single().status == 1) // done, not resting in the book
        awaitUsdtBalance("400")

        // The row's margin tab moves the host to margin mode; its spot tab brings the form back.
        compose.onNodeWithText(app.getString(R.string.margin)).performClick()
        val host = entryViewModel(ProTradeSharedViewModel::class.java)
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); host.currentState.uiModel?.mode == ProTradeMode.Margin }
        // The margin screen shows the market's leverages (BTC/USDT allows up to 5 at the stand-in).
        awaitText("5x")
        // The spot screen left composition: it shows loading until its market is asked for again.
        assertTrue(entryViewModel(SpotTradeViewModel::class.java).currentState is StickyState.Loading)
        compose.onNodeWithText(app.getString(R.string.spot)).performClick()
        awaitText("BTC/USDT")
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("5x").fetchSemanticsNodes().isEmpty() }
        assertEquals(ProTradeMode.Spot, host.currentState.uiModel?.mode)
    }

    @Test
    fun aMarketBuyAboveTheBalanceIsRefusedAndMovesNothing() {
        start("09120000132", "100")
        awaitUsdtBalance("100")

        marketBuy("600")
        // The stand-in refuses the order (it needs 600 USDT); its reason is shown and no balance moved.
        awaitText("Insufficient USDT balance")
        assertTrue(backend.store.trading.orders.isEmpty())
        assertEquals(0, BigDecimal("100").compareTo(balance("USDT")))
        assertEquals(0, balance("BTC").signum())
    }
}
