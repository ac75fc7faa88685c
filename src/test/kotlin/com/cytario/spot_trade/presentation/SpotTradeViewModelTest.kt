/*
 * Drives SpotTradeViewModel with real use cases, repositories, remote data sources and HTTP client
 * wired by hand against a Backend started for each test, and checks both the view model's state
 * and the backend's store. setUp registers a user, credits them 1000 USDT, and stores a bearer
 * token and login flag in the preferences that UserUtil is built from; the client is built from
 * that UserUtil. Actions go in through onAction. The view model's coroutines resume on the main
 * looper, so each test advances it with awaitUntil until the expected model appears. Orders and
 * balances are then read straight from the backend's store.
 */
package com.cytario.spot_trade.presentation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.ui.component.PageState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.data.remote.network.NetworkModule
import com.cytario.pro.markets.data.remote.networking.api.MarketsApiServiceImpl
import com.cytario.pro.markets.data.repository.MarketsRepositoryImpl
import com.cytario.pro.markets.data.source.MarketsRemoteDataSourceImpl
import com.cytario.pro.markets.domain.entity.MarketOrder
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
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem
import com.cytario.services.pro.orders.domain.usecase.spot.CancelSpotOrderUseCase
import com.cytario.services.pro.orders.domain.usecase.spot.GetSpotHistoryUseCase
import com.cytario.services.pro.trade.data.remote.networking.api.SpotTradeApiServiceImpl
import com.cytario.services.pro.trade.data.remote.source.SubmitSpotOrderRemoteDataSourceImpl
import com.cytario.services.pro.trade.data.repository.repository.SubmitSpotOrderRepositoryImpl
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.services.pro.trade.domain.usecase.SubmitSpotOrderUseCase
import com.cytario.spot_trade.core.InputType
import com.cytario.util.common.network.NetworkConnectionUtil
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.cytario.socket.pro.ProSocketModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The spot trade view model against the stand-in: the market, its order book, placing and cancelling orders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpotTradeViewModelTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so each test sees a store holding only the
     * user registered there.
     */
    private lateinit var backend: Backend
    private lateinit var viewModel: SpotTradeViewModel
    /**
     * The registered user's id, kept so the test can read that user's balances from the store
     * after trading.
     */
    private var userId = 0L

    @Before
    fun setUp() {
        backend = Backend().start()
        val user = backend.store.register("09120000005", "98")
        userId = user.id
        // 1000 USDT is the starting balance; the market buy of 120 USDT in the first test leaves
        // 880.
        backend.store.trading.credit(user.id, "USDT", BigDecimal("1000"))
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's default network has no internet capability; the app asks for it before each call.
        markOnline(context)
        // One Json instance is shared by the preferences, the proto data store, the HTTP client,
        // the asset data store and the socket.
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        // One client serves every repository, so all calls reach the same backend with the same
        // token.
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        val connection = NetworkConnectionUtil(context)
        // NetworkConnectionUtil is handed to each remote data source; markOnline above is what
        // makes it report a usable connection.
        val markets = MarketsRepositoryImpl(MarketsRemoteDataSourceImpl(connection, MarketsApiServiceImpl(client)))
        val orders = SpotHistoryRepositoryImpl(SpotHistoryRemoteDataSourceImpl(SpotHistoryApiServiceImpl(client), connection))
        // The socket is built from the same UserUtil, client and connection as the HTTP calls.
        viewModel = SpotTradeViewModel(
            GetMarketDetailsUseCase(markets),
            GetMarketOrderBooksUseCase(markets),
            SubmitSpotOrderUseCase(
                SubmitSpotOrderRepositoryImpl(SubmitSpotOrderRemoteDataSourceImpl(SpotTradeApiServiceImpl(client), connection))
            ),
            GetSpotHistoryUseCase(orders),
            CancelSpotOrderUseCase(orders),
            userUtil,
            GetMarketAssetDetailsUseCase(GetAssetDetailsUseCase(UserWalletRepositoryImpl(
                UserWalletRemoteDataSourceImpl(UserWalletApiServiceImpl(client), connection),
                AssetServiceLocalDataSourceImpl(AssetDataStoreModule().provideAssetDataStore(context, json)),
            ))),
            ProSocketModule.provideProSocket(userUtil, client, CoroutineScope(Dispatchers.IO), connection, json),
        )
    }

    /**
     * Stops the backend after each test, so the next setUp starts a new one.
     */
    @After
    fun tearDown() = backend.stop()

    /** Runs the main looper (viewModelScope's dispatcher) until [done] holds. */
    private fun awaitUntil(done: SpotTradeUiModel.() -> Boolean) {
        // Ten-second deadline; on timeout, check throws with the current model in its message,
        // which shows which part of the condition never held.
        val end = System.currentTimeMillis() + 10_000
        while (!viewModel.currentModel.done()) {
            check(System.currentTimeMillis() < end) { "timed out at ${viewModel.currentModel}" }
            // idle() runs every task queued on the paused main looper, letting viewModelScope
            // coroutines resume after their network calls; the short sleep gives the IO threads
            // time to answer before the next pass.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun openMarket() {
        // Opening a market starts several loads, and the wait needs all three: the market details,
        // the order book in Content, and the open-orders page settled to Empty because the user
        // has no orders yet.
        viewModel.onAction(SpotTradeUiAction.GetMarketDetails("BTC", "USDT"))
        awaitUntil { selectedMarket != null && orderBookViewState == ViewState.Content && openOrderState == PageState.Empty }
    }

    @Test
    fun limitOrderRestsInTheBookUntilCanceledAndMarketOrderFills() {
        openMarket()
        // Every trade category is offered for this market, in any order.
        assertEquals(SpotTradeCategoryType.entries.toSet(), viewModel.currentModel.availableSpotTradeTypes.toSet())

        // A limit buy: the total follows price × amount, and the placed order shows in the book and the open orders.
        viewModel.onAction(SpotTradeUiAction.OnValueChanged("50000", InputType.Price))
        // The total follows from the two inputs inside the view model without a backend call:
        // 50000 × 0.01 = 500.
        viewModel.onAction(SpotTradeUiAction.OnValueChanged("0.01", InputType.Amount))
        assertEquals("500", viewModel.currentModel.limitOrderUiModel.total)
        viewModel.onAction(SpotTradeUiAction.OnSubmitOrder)
        // The placed order must appear both as one open order and as one buy entry in the book
        // before the checks run.
        awaitUntil { openOrders.size == 1 && buyOrders.size == 1 }
        assertTrue(viewModel.currentModel.showLimitOrderSubmittedDialog)
        // After a successful submit the form is reset, so the price field is empty again.
        assertEquals("", viewModel.currentModel.limitOrderUiModel.price)
        assertEquals("50000", (viewModel.currentModel.buyOrders.single() as MarketOrder).price)

        // Cancelling it through the confirm dialog empties both.
        viewModel.onAction(SpotTradeUiAction.OnCancelOrderClicked(viewModel.currentModel.openOrders.single() as SpotOpenOrderItem))
        viewModel.onAction(SpotTradeUiAction.OnConfirmCancelOrder)
        awaitUntil { openOrders.isEmpty() && buyOrders.isEmpty() && !showCancelDialog }

        // A market buy of 120 USDT fills at the stand-in's 60,000 and moves the balances.
        viewModel.onAction(SpotTradeUiAction.OnTradeTypeClicked(SpotTradeCategoryType.Market))
        viewModel.onAction(SpotTradeUiAction.OnValueChanged("120", InputType.Total))
        viewModel.onAction(SpotTradeUiAction.OnSubmitOrder)
        // The market form's total clears and the confirm button returns to Content once the order
        // has gone through.
        awaitUntil { marketOrderUiModel.totalAmount.isEmpty() && confirmBtnState == ViewState.Content }
        // Balances are compared with compareTo because BigDecimal.equals also compares scale: 120
        // / 60000 = 0.002 BTC bought, and 1000 − 120 = 880 USDT left.
        assertEquals(0, BigDecimal("0.002").compareTo(backend.store.trading.balance(userId, "BTC")))
        assertEquals(0, BigDecimal("880").compareTo(backend.store.trading.balance(userId, "USDT")))
    }

    @Test
    fun emptyFormIsMarkedAndNothingIsSentAndTotalGivesTheAmount() {
        openMarket()
        // Submitting with an empty price and amount marks both fields with Error, and the empty
        // order list in the store shows that nothing was sent.
        viewModel.onAction(SpotTradeUiAction.OnSubmitOrder)
        val form = viewModel.currentModel.limitOrderUiModel
        assertTrue(form.priceInfoType is ProFieldInfoType.Error && form.amountInfoType is ProFieldInfoType.Error)
        assertTrue(backend.store.trading.orders.isEmpty())

        // A typed total gives the amount at the price, rounded down to BTC's 6 places.
        viewModel.onAction(SpotTradeUiAction.OnValueChanged("60000", InputType.Price))
        // 100 / 60000 = 0.0016666…, which is cut to six places as 0.001666 and not rounded up to
        // 0.001667.
        viewModel.onAction(SpotTradeUiAction.OnValueChanged("100", InputType.Total))
        assertEquals("0.001666", viewModel.currentModel.limitOrderUiModel.amount)
    }
}
