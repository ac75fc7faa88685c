package com.cytario.market_detail.presentation

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.SpotOrderRecord
import backend.SpotTradeRecord
import backend.proMarkets
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.domain.utils.RemindersUtil
import com.cytario.data.remote.network.NetworkModule
import com.cytario.market_detail.presentation.model.LoginDialogType
import com.cytario.pro.markets.data.remote.networking.api.MarketsApiServiceImpl
import com.cytario.pro.markets.data.repository.MarketsRepositoryImpl
import com.cytario.pro.markets.data.source.MarketsRemoteDataSourceImpl
import com.cytario.pro.markets.domain.usecase.AddMarketToFavoriteUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketDetailsUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketOrderBooksUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketTradesListUseCase
import com.cytario.pro.markets.domain.usecase.RemoveMarketFromFavoritesUseCase
import com.cytario.services.reminder.data.remote.networking.api.ReminderApiServiceImpl
import com.cytario.services.reminder.data.repository.repository.ReminderRepositoryImpl
import com.cytario.services.reminder.data.source.ReminderRemoteDataSourceImpl
import com.cytario.services.reminder.domain.usecase.GetRemindersListUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.util.common.network.NetworkConnectionUtil
import ir.myter.bit24.R
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pro market detail against the stand-in: the pair's order book made of the resting limit
 * orders and its trades; the favourite star adds and removes the market, a guest gets the login
 * dialog instead.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the lazy list composes the book and the trades below the numbers and the chart.
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class MarketDetailScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private lateinit var backend: Backend
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        backend = Backend().start()
        markOnline(app)
        // Resting limit orders make the book; a filled one makes a trade.
        val trading = backend.store.trading
        val maker = backend.store.register("09120000071", "98")
        val now = System.currentTimeMillis() / 1000
        fun order(buy: Boolean, amount: String, price: String?) =
            SpotOrderRecord(backend.store.nextId(), maker.id, "BTC", "USDT", if (price == null) 1 else 0, buy,
                BigDecimal(amount), price?.let(::BigDecimal), null, null, null, now)
        trading.orders += order(true, "0.5", "59000")
        trading.orders += order(false, "0.2", "61000")
        val filled = order(true, "0.01", null).also { it.status = 1; it.fillPrice = BigDecimal("60500") }
        trading.orders += filled
        trading.trades += SpotTradeRecord(backend.store.nextId(), filled, BigDecimal("60500"), now)
    }

    @After
    fun tearDown() = backend.stop()

    private fun viewModel(loggedIn: Boolean): MarketDetailViewModel {
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        if (loggedIn) {
            val user = backend.store.register("09120000072", "98")
            prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        }
        prefs.putBoolean("isLoggedIn", loggedIn)
        val scope = CoroutineScope(Dispatchers.IO)
        val userUtil = UtilModule().let { it.provideUserUtil(prefs, it.provideProtoDataStore(app, json), scope) }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val connection = NetworkConnectionUtil(app)
        val markets = MarketsRepositoryImpl(MarketsRemoteDataSourceImpl(connection, MarketsApiServiceImpl(client)))
        return MarketDetailViewModel(
            GetMarketDetailsUseCase(markets),
            AddMarketToFavoriteUseCase(markets),
            RemoveMarketFromFavoritesUseCase(markets),
            GetMarketOrderBooksUseCase(markets),
            GetMarketTradesListUseCase(markets),
            GetRemindersListUseCase(ReminderRepositoryImpl(ReminderRemoteDataSourceImpl(ReminderApiServiceImpl(client), connection))),
            ProSocketManager(userUtil, client, scope, connection, json),
            userUtil,
            RemindersUtil(),
            SavedStateHandle(mapOf("baseCoinSymbol" to "BTC", "quoteCoinSymbol" to "USDT")),
        )
    }

    private fun text(id: Int) = app.getString(id)

    private fun awaitText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Waits, letting the main looper run, until [condition] holds. */
    private fun awaitModel(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun showsThePairsOrderBookAndTrades() {
        val model = viewModel(loggedIn = true)
        compose.setContent { MarketDetailsScreen(rememberNavController(), model) }

        awaitText("BTC/USDT")
        // Both sides of the book, each at the price its limit order rests at.
        awaitText("59000")
        awaitText("61000")

        compose.onNodeWithText(text(R.string.trades)).performClick()
        awaitText("60500")
    }

    @Test
    fun favouriteStarAddsAndRemovesTheMarket() {
        val model = viewModel(loggedIn = true)
        awaitModel { model.getState().uiModel?.selectedMarket != null }
        model.sendAction(MarketDetailUiAction.OnToggleFavorite)
        awaitModel { model.getState().uiModel?.selectedMarket?.isFavorite == true }
        assertEquals(setOf("BTC-USDT"), backend.store.proMarkets.favorites.values.single())

        model.sendAction(MarketDetailUiAction.OnToggleFavorite)
        awaitModel { model.getState().uiModel?.selectedMarket?.isFavorite == false }
        assertTrue(backend.store.proMarkets.favorites.values.single().isEmpty())
    }

    @Test
    fun aGuestsStarAsksForLoginAndSendsNothing() {
        val model = viewModel(loggedIn = false)
        awaitModel { model.getState().uiModel?.selectedMarket != null }
        model.sendAction(MarketDetailUiAction.OnToggleFavorite)
        awaitModel { model.getState().uiModel?.showLoginDialog == true }
        assertEquals(LoginDialogType.Favorites, model.getState().uiModel?.loginDialogType)
        assertTrue(backend.store.proMarkets.favorites.isEmpty())
    }
}
