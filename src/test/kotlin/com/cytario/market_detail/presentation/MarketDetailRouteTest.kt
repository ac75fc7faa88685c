package com.cytario.market_detail.presentation

import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.SpotOrderRecord
import backend.trading
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.market_detail.presentation.navigation.marketDetailGraph
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import ir.myter.bit24.R
import backend.proMarkets
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The market detail as the app's graph opens it from its route, Hilt building its view model: the pair's book, and its top bar's star asking a guest to log in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MarketDetailRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun open(base: String, quote: String) {
        val activity = compose.activity
        compose.runOnUiThread {
            activity.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                    ApplyBit24Theme(darkMode = false) {
                        val navController = rememberNavController()
                        CompositionLocalProvider(LocalNavController provides navController) {
                            NavHost(navController, startDestination = NavRoutes.MarketDetailRoute(base, quote)) {
                                marketDetailGraph(navController)
                            }
                        }
                    }
                }
            }
        }
    }

    @Test
    fun aGuestsStarInTheTopBarAsksForLogin() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        open("BTC", "USDT")
        waitForText("BTC/USDT")
        compose.onNodeWithTag("marketDetail:favorite").performClick()
        waitForText(app.getString(R.string.pleaseLoginInOrderToAddReminder))
        assertTrue(backend.store.proMarkets.favorites.isEmpty())
    }

    @Test
    fun theRouteOpensThePairsBook() {
        markOnline(ApplicationProvider.getApplicationContext<Bit24ProApplication>())
        val maker = backend.store.register("09120000073", "98")
        backend.store.trading.orders += SpotOrderRecord(
            backend.store.nextId(), maker.id, "ETH", "USDT", 0, false, BigDecimal("2"), BigDecimal("3100"),
            null, null, null, System.currentTimeMillis() / 1000,
        )
        open("ETH", "USDT")
        waitForText("ETH/USDT")
        waitForText("3100")
    }
}
