/*
 * Builds SpotTradeViewModel by hand from the data layer (one HTTP client, repositories, use cases
 * and a pro socket) against a signed-in user on the local Backend, with a plain Application
 * instead of Hilt or an activity, and composes SpotTradeScreen directly with it. The test types a
 * limit buy, sends it, waits for the backend to hold the order and the open orders to show it,
 * then cancels it there and checks the recorded status. setUp must finish before the screen
 * composes, since it builds the view model.
 */
package com.cytario.spot_trade.presentation

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.navigation.EmptyResultRecipient
import com.cytario.data.remote.network.NetworkModule
import com.cytario.pro.markets.data.remote.networking.api.MarketsApiServiceImpl
import com.cytario.pro.markets.data.repository.MarketsRepositoryImpl
import com.cytario.pro.markets.data.source.MarketsRemoteDataSourceImpl
import com.cytario.pro.markets.domain.usecase.GetMarketDetailsUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketOrderBooksUseCase
import com.cytario.services.pro.assets.data.assetServiceManager.AssetDataStoreModule
import com.cytario.services.pro.assets.data.remote.networking.api.user.UserWalletApiServiceImpl
import com.cytario.services.pro.assets.data.remote.source.AssetServiceLocalDataSourceImpl
import com.cytario.services.pro.assets.data.remote.source.UserWalletRemoteDataSourceImpl
import com.cytario.services.pro.assets.data.repository.repository.UserWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetMarketAssetDetailsUseCase
import com.cytario.services.pro.orders.data.remote.networking.api.spot.SpotHistoryApiServiceImpl
import com.cytario.services.pro.orders.data.remote.source.spot.SpotHistoryRemoteDataSourceImpl
import com.cytario.services.pro.orders.data.repository.repository.SpotHistoryRepositoryImpl
import com.cytario.services.pro.orders.domain.usecase.spot.CancelSpotOrderUseCase
import com.cytario.services.pro.orders.domain.usecase.spot.GetSpotHistoryUseCase
import com.cytario.services.pro.trade.data.remote.networking.api.SpotTradeApiServiceImpl
import com.cytario.services.pro.trade.data.remote.source.SubmitSpotOrderRemoteDataSourceImpl
import com.cytario.services.pro.trade.data.repository.repository.SubmitSpotOrderRepositoryImpl
import com.cytario.services.pro.trade.domain.usecase.SubmitSpotOrderUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import com.cytario.socket.pro.KtorSocketClientConfig
import com.cytario.socket.pro.ProSocketModule
import kotlinx.coroutines.cancel
import ir.myter.bit24.R
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The spot trade screen against the stand-in: a limit buy typed into its form rests in its open orders until cancelled there. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the lazy list composes the open orders below the form and the book.
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class SpotTradeScreenTest {
    /**
     * A plain compose rule with no activity; the test sets the screen's content itself.
     */
    @get:Rule
    val compose = createComposeRule()
    private lateinit var backend: Backend
    private lateinit var viewModel: SpotTradeViewModel
    /**
     * The pro socket's own scope, cancelled in tearDown.
     */
    private val socketScope = CoroutineScope(Dispatchers.IO)
    /**
     * A getter, so each use reads the application afresh.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // A fresh backend per test, started in setUp.
        backend = Backend().start()
        val user = backend.store.register("09120000006", "98")
        // Covers the buy's 500 USDT total (50000 × 0.01).
        backend.store.trading.credit(user.id, "USDT", BigDecimal("1000"))
        markOnline(app)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        // Written before userUtil is built from these prefs.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val userUtil = UtilModule().let { it.provideUserUtil(prefs, it.provideProtoDataStore(app, json), CoroutineScope(Dispatchers.IO)) }
        // One client, given userUtil, shared by every API service below.
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val connection = NetworkConnectionUtil(app)
        // One repository backs both the market details and the order book use cases.
        val markets = MarketsRepositoryImpl(MarketsRemoteDataSourceImpl(connection, MarketsApiServiceImpl(client)))
        // One repository backs both the history and the cancel use cases.
        val orders = SpotHistoryRepositoryImpl(SpotHistoryRemoteDataSourceImpl(SpotHistoryApiServiceImpl(client), connection))
        // Arguments are positional, so their order must match the constructor's.
        viewModel = SpotTradeViewModel(
            GetMarketDetailsUseCase(markets),
            GetMarketOrderBooksUseCase(markets),
            SubmitSpotOrderUseCase(SubmitSpotOrderRepositoryImpl(SubmitSpotOrderRemoteDataSourceImpl(SpotTradeApiServiceImpl(client), connection))),
            GetSpotHistoryUseCase(orders),
            CancelSpotOrderUseCase(orders),
            userUtil,
            GetMarketAssetDetailsUseCase(GetAssetDetailsUseCase(UserWalletRepositoryImpl(
                UserWalletRemoteDataSourceImpl(UserWalletApiServiceImpl(client), connection),
                AssetServiceLocalDataSourceImpl(AssetDataStoreModule().provideAssetDataStore(app, json)),
            ))),
            ProSocketModule.provideProSocket(userUtil, KtorSocketClientConfig.provideKtorSocketClient(json), socketScope, connection, json),
        )
    }

    @After
    fun tearDown() {
        // The socket scope is cancelled before the backend stops.
        socketScope.cancel()
        backend.stop()
    }

    /**
     * Strings come from the plain Application's resources.
     */
    private fun text(id: Int) = app.getString(id)

    // Each wait moves the main looper, where the view model's loads land.
    private fun awaitText(text: String, count: Int = 1) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        // The count must match exactly; waiting for 2 does not end while 3 nodes match.
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size == count
    }

    @Test
    fun limitBuyShowsInOpenOrdersAndIsCancelledFromThem() {
        compose.setContent {
            // The hand-built view model is passed in, so the screen uses it and not one from a
            // factory.
            SpotTradeScreen(
                rememberNavController(), EmptyResultRecipient(), EmptyResultRecipient(), {}, "BTC", "USDT",
                {}, {}, {}, {}, { _, _ -> }, viewModel,
            )
        }
        awaitText("BTC/USDT")
        // Waits for at least the limit form's three fields: price, amount and total.
        compose.waitUntil(60_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 3 }

        // Price and amount of a limit buy; the total follows.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("50000")
        // The amount; with the price this gives a total of 500.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("0.01")
        // Seeing the total 500 means both inputs reached the form before the submit.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("500")).fetchSemanticsNodes().isNotEmpty() }
        // The submit button is the last "Buy" (the side switcher shows one too).
        compose.onAllNodesWithText(text(R.string.buy)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()

        // The order rests in the book and shows among the open orders with its cancel action.
        compose.waitUntil(60_000) { compose.waitForIdle(); backend.store.trading.orders.size == 1 }
        // Two matches: the pair's title plus the open order's row.
        awaitText("BTC/USDT", count = 2)
        // onNodeWithText needs exactly one match, the open order's cancel action.
        compose.onNodeWithText(text(R.string.cancel)).performClick()
        // Confirms the cancel in its dialog.
        compose.onNodeWithText(text(R.string.yes)).performClick()
        // Back to one match once the row has left the open orders.
        awaitText("BTC/USDT", count = 1)
        // Still a single order, now with the status recorded after the cancel, asserted as 2.
        assertEquals(2, backend.store.trading.orders.single().status)
    }
}
