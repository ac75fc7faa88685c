package com.cytario.spot_trade.presentation

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.proSockets
import backend.proSubscriptions
import backend.trading
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.PageState
import com.cytario.core.ui.component.ViewState
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pro.markets.domain.entity.MarketOrder
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The spot trade route of the app's root graph, its view model built by Hilt and kept live by the
 * app's own pro socket (connected by the home, as at the app's start), against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the lazy list composes the open orders below the form and the book.
@Config(qualifiers = "w400dp-h3000dp")
class SpotTradeRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun await(done: () -> Boolean) = compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    /** A limit buy placed elsewhere (through the stand-in's REST, not this screen) shows at once in its open orders and book. */
    @Test
    fun anOrderPlacedElsewhereShowsLiveInTheOpenOrdersAndTheBook() {
        val user = backend.store.register("09120000207", "98")
        backend.store.trading.credit(user.id, "USDT", BigDecimal("1000"))
        markOnline(app)
        val token = "Bearer " + backend.store.issueToken(user)
        appPrefs(app).apply { putString("token", token); putBoolean("isLoggedIn", true) }
        // The home's view model connects the pro socket at the app's start, before any trade screen.
        compose.runOnUiThread { ViewModelProvider(compose.activity)[HomeViewModel::class.java] }
        await { backend.store.proSockets.get() == 1 }

        val navController = compose.showRootGraph(NavRoutes.ProTradeMainDestination("BTC", "USDT"))
        lateinit var viewModel: SpotTradeViewModel
        compose.runOnUiThread {
            val entry = navController.currentBackStackEntry!!
            viewModel = ViewModelProvider(entry, HiltViewModelFactory(compose.activity, entry))[SpotTradeViewModel::class.java]
        }
        // The app's session holds the market's and the user's channels, and the screen's loads are in.
        await { listOf("v3.BTC-USDT-market.buy-orderbook-changes", "v3.user.open.orders").all(backend.store.proSubscriptions::containsKey) }
        await {
            viewModel.currentModel.run { openOrderState == PageState.Empty && orderBookViewState == ViewState.Content && balanceDetails?.quoteCoinAssetDetails != null }
        }

        val order = URL("${backend.address}/pro.exchange.example/api/v3/orders?base_coin_symbol=BTC&quote_coin_symbol=USDT&type=0&side=1&price=50000&amount=0.01")
        (order.openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            setRequestProperty("Authorization", token)
            assertEquals(200, responseCode)
        }
        await { compose.onAllNodesWithText("BTC/USDT", substring = true).fetchSemanticsNodes().size == 2 }
        await { viewModel.currentModel.buyOrders.any { (it as MarketOrder).price == "50000" } }
    }
}
