package com.cytario.market_detail.presentation

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.SpotOrderRecord
import backend.SpotTradeRecord
import backend.proMarkets
import backend.trading
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The market detail in the app's root graph (NavRoutes.MarketDetailRoute), Hilt building its view model, the stand-in
 * answering: the pair's order book made of the resting limit orders and its trades; the top bar's star adds and
 * removes the market, and asks a guest to log in instead.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the lazy list composes the book and the trades below the numbers and the chart.
@Config(qualifiers = "w400dp-h3000dp")
class MarketDetailRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After
    fun tearDown() {
        appPrefs(app).putString("token", "")
        appPrefs(app).putBoolean("isLoggedIn", false)
        backend.stop()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheBookAndTradesAndTheStarAddsAndRemovesTheMarket() {
        markOnline(app)
        // Resting limit orders make the book; a filled one makes a trade.
        val maker = backend.store.register("09120000071", "98")
        val now = System.currentTimeMillis() / 1000
        fun order(buy: Boolean, amount: String, price: String?) = SpotOrderRecord(
            backend.store.nextId(), maker.id, "BTC", "USDT", if (price == null) 1 else 0, buy,
            BigDecimal(amount), price?.let(::BigDecimal), null, null, null, now,
        ).also { backend.store.trading.orders += it }
        order(true, "0.5", "59000")
        order(false, "0.2", "61000")
        val filled = order(true, "0.01", null).also { it.status = 1; it.fillPrice = BigDecimal("60500") }
        backend.store.trading.trades += SpotTradeRecord(backend.store.nextId(), filled, BigDecimal("60500"), now)
        val user = backend.store.register("09120000072", "98")
        appPrefs(app).putString("token", "Bearer " + backend.store.issueToken(user))
        appPrefs(app).putBoolean("isLoggedIn", true)

        compose.showRootGraph(NavRoutes.MarketDetailRoute("BTC", "USDT"))
        waitForText("BTC/USDT")
        waitForText("59000")
        waitForText("61000")
        compose.onAllNodes(hasText(app.getString(R.string.trades))).onFirst().performClick()
        waitForText("60500")

        compose.onNodeWithTag("marketDetail:favorite").performClick()
        compose.waitUntil(60_000) { backend.store.proMarkets.favorites.values.singleOrNull() == setOf("BTC-USDT") }
        compose.onNodeWithTag("marketDetail:favorite").performClick()
        compose.waitUntil(60_000) { backend.store.proMarkets.favorites.values.single().isEmpty() }
    }

    @Test
    fun aGuestsStarAsksForLoginAndSendsNothing() {
        markOnline(app)
        compose.showRootGraph(NavRoutes.MarketDetailRoute("BTC", "USDT"))
        waitForText("BTC/USDT")
        compose.onNodeWithTag("marketDetail:favorite").performClick()
        waitForText(app.getString(R.string.pleaseLoginInOrderToAddReminder))
        assertTrue(backend.store.proMarkets.favorites.isEmpty())
    }
}
