/*
 * Drives the spot trade screen in the real MainActivity, its view models built by Hilt, against a
 * Backend started for each test, then checks the coin info sheet's orders tab. The test logs a
 * user in through preferences, sets the activity's content to the pro trade graph starting on
 * BTC/USDT, buys at market from the form and opens the sheet to find the fill's price and amount.
 * Each wait idles the main looper while polling, so posted work and network results can reach the
 * UI. The second test checks on its own how withPriceDirection marks a list of trades up or down.
 */
package com.cytario.spot_trade.coinInfoSheet

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.cytario.spot_trade.presentation.SpotTradeViewModel
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.pro.markets.domain.entity.MarketTradeItem
import com.cytario.spot_trade.components.withPriceDirection
import com.cytario.trade.presentation.pro.navigation.proTradeGraph
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The spot screen's coin info sheet, opened from its chart button in the pro trade tab (hosted in
 * MainActivity, Hilt building its view models) against the stand-in: the orders tab lists the
 * market's trades as the stand-in reports them, a fill made from the screen's own form among them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CoinInfoSheetTest {
    /**
     * The activity launches when the rule applies, after the backend field below has started.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Started as each test instance is created, so the server is up before the activity and
     * stopped in tearDown.
     */
    private val backend = Backend().start()

    /**
     * Set while composing, so the test can reach the current back stack entry for the view model.
     */
    private lateinit var navController: NavHostController

    @After
    fun tearDown() = backend.stop()

    /**
     * Polls for up to 60 seconds, idling the main looper on each pass, until some node's text
     * contains the given text.
     */
    private fun awaitText(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theOrdersTabListsTheMarketsTrades() {
        val app: Bit24ProApplication = ApplicationProvider.getApplicationContext()
        val user = backend.store.register("09120000141", "98")
        backend.store.trading.credit(user.id, "USDT", BigDecimal("1000"))
        markOnline(app)
        // The token and the logged-in flag are written before the content is set, so the composed
        // screens find the user logged in.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val activity = compose.activity
        // Replaces the activity's own content with the pro trade graph alone, giving it the
        // activity as ViewModelStoreOwner and context.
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
        // The pair's title shows that the screen has loaded.
        awaitText("BTC/USDT")

        // A market buy of 600 USDT from the form fills 0.01 BTC at the stand-in's 60,000.
        compose.onAllNodesWithText(app.getString(R.string.market)).onFirst().performClick()
        lateinit var spot: SpotTradeViewModel
        compose.runOnUiThread {
            val entry = navController.currentBackStackEntry!!
            // Looks the view model up on the current back stack entry through Hilt's factory, so
            // the test sees the state that the screen holds.
            spot = ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[SpotTradeViewModel::class.java]
        }
        // Waits until the market tab's click reaches the view model, which then reports trade type
        // 1.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); spot.currentModel.selectedSpotTradeType.value == 1 }
        // The amount goes into the last text field on the screen.
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextInput("600")
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("600")).fetchSemanticsNodes().isNotEmpty() }
        // The last node showing the buy text is clicked.
        compose.onAllNodesWithText(app.getString(R.string.buy)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        // Waits until the backend has recorded a trade, so the sheet has a fill to list.
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); backend.store.trading.trades.isNotEmpty() }

        // The chart button opens the sheet; its orders tab shows the fill's amount and price.
        compose.onNodeWithTag("coinInfoButton").performClick()
        awaitText(app.getString(R.string.proOrders))
        compose.onAllNodesWithText(app.getString(R.string.proOrders)).onFirst().performClick()
        // The price is shown with a thousands separator.
        awaitText("60,000")
        awaitText("0.01")
    }

    @Test
    fun aTradeIsMarkedUpWhenTheOneBeforeItWasCheaper() {
        // Only the price changes between the trades.
        fun trade(price: String) = MarketTradeItem(price = price, amount = "1", createdAt = "0")
        // Newest first: 120 follows a 100 (up), 100 follows a 110 (down); the oldest has nothing before it.
        val marked = withPriceDirection(listOf(trade("120"), trade("100"), trade("110")))!!
        // Newest first: each trade is compared with the next one in the list, so the last one is
        // never green.
        assertEquals(listOf(true, false, false), marked.map { it.isGreen })
        // An equal price counts as down.
        assertEquals(listOf(false, false), withPriceDirection(listOf(trade("5"), trade("5")))!!.map { it.isGreen })
        // A null list gives null, not an empty list.
        assertNull(withPriceDirection(null))
    }
}
