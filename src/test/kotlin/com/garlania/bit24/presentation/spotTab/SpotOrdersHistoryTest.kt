/*
 * Drives the spot tab's view models directly over the real HTTP client against a Backend started
 * for each test. setUp registers a user, stores that user's bearer token and builds one
 * SpotHistoryRepositoryImpl. Every use case the view models are built with shares this repository.
 * The order helper adds records to the Backend's trading store and returns them, so a test can
 * change a record's status behind the view model's back. await polls a condition while advancing
 * the main looper. Assertions read either the view model's uiModel or the store records
 * themselves.
 */
package com.garlania.bit24.presentation.spotTab

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.SpotOrderRecord
import backend.SpotTradeRecord
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.orders.data.remote.networking.api.spot.SpotHistoryApiServiceImpl
import com.cytario.services.pro.orders.data.remote.source.spot.SpotHistoryRemoteDataSourceImpl
import com.cytario.services.pro.orders.data.repository.repository.SpotHistoryRepositoryImpl
import com.cytario.services.pro.orders.domain.usecase.spot.CancelSpotOrderByTypeUseCase
import com.cytario.services.pro.orders.domain.usecase.spot.CancelSpotOrderUseCase
import com.cytario.services.pro.orders.domain.usecase.spot.GetSpotHistoryUseCase
import com.cytario.services.pro.orders.domain.usecase.spot.GetSpotTradesUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabUiAction
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabViewModel
import com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab.OrdersHistoryTabUiAction
import com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab.OrdersHistoryViewModel
import com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab.TradesHistoryTabUiAction
import com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab.TradesHistoryTabViewModel
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The orders history's spot tab against the stand-in, through its view models: the open orders
 * (cancel one, then cancel by type), the order history (every order with its status) and the
 * trade history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpotOrdersHistoryTest {
    /**
     * All three are set in setUp; userId is read by order, so order may only be called after
     * setUp.
     */
    private lateinit var backend: Backend
    private lateinit var orders: SpotHistoryRepositoryImpl
    private var userId = 0L

    @Before
    fun setUp() {
        backend = Backend().start()
        val user = backend.store.register("09120000018", "98")
        userId = user.id
        val app = ApplicationProvider.getApplicationContext<Application>()
        markOnline(app)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val userUtil = UtilModule().let { it.provideUserUtil(prefs, it.provideProtoDataStore(app, json), CoroutineScope(Dispatchers.IO)) }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        orders = SpotHistoryRepositoryImpl(SpotHistoryRemoteDataSourceImpl(SpotHistoryApiServiceImpl(client), NetworkConnectionUtil(app)))
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Quantity 0.1 against USDT, created now in seconds. Price and stop are optional strings
     * turned into BigDecimal. The record is returned after it is added to the store.
     */
    private fun order(id: Long, base: String, type: Int, buy: Boolean, price: String?, stop: String? = null) =
        SpotOrderRecord(id, userId, base, "USDT", type, buy, BigDecimal("0.1"), price?.toBigDecimal(), stop?.toBigDecimal(), null, null, System.currentTimeMillis() / 1000)
            .also { backend.store.trading.orders += it }

    /**
     * Unlike a plain idle, idleFor advances the main looper's clock by 50 ms, so delayed posts
     * come due. The 20 ms sleep leaves time for network threads. After ten seconds, check throws
     * with the waited-for label.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun cancelsAnOpenOrderThenTheOpenOrdersOfAType() {
        // Two type 0 orders and one type 2 order with a stop price. Cancelling by type Limit is
        // expected to take only the type 0 ones.
        order(1, "BTC", 0, true, "50000")
        order(2, "ETH", 0, false, "4000")
        order(3, "BTC", 2, true, "51000", stop = "50500")
        val tab = OpenOrdersTabViewModel(GetSpotHistoryUseCase(orders), CancelSpotOrderUseCase(orders), CancelSpotOrderByTypeUseCase(orders))
        // Ids are sorted, so list order does not matter; the result is null until a uiModel
        // exists.
        fun listed() = tab.currentState().uiModel?.paging?.items?.map { it.id }?.sorted()
        await("the open orders") { listed() == listOf("1", "2", "3") }

        // A cancel takes two actions: choosing the item opens the confirmation, and only the
        // confirm sends the cancel.
        tab.sendAction(OpenOrdersTabUiAction.OnCancelOrderClicked(tab.currentState().uiModel!!.paging.items.single { it.id == "2" }))
        tab.sendAction(OpenOrdersTabUiAction.OnConfirmCancelOrderClicked)
        await("the list without the cancelled order") { listed() == listOf("1", "3") }

        // Cancel by type: the remaining limit order goes, the stop-limit stays.
        tab.sendAction(OpenOrdersTabUiAction.OnCancelOrderTypeClicked(SpotType.Limit))
        tab.sendAction(OpenOrdersTabUiAction.OnConfirmCancelOrderByTypeClicked)
        await("only the stop-limit order") { listed() == listOf("3") }
        // By id, orders 2 and 1 end with status 2, the value the cancels leave. Order 3, the
        // stop-limit one, keeps 0.
        assertEquals(listOf(2, 2, 0), backend.store.trading.orders.sortedBy { it.id }.map { it.status })
    }

    /** An order filled before its cancel is confirmed: the cancel fails, and the open orders stay listed. */
    @Test
    fun aFailedCancelKeepsTheOpenOrdersListed() {
        val filled = order(7, "BTC", 0, true, "50000")
        order(8, "ETH", 0, false, "4000")
        val tab = OpenOrdersTabViewModel(GetSpotHistoryUseCase(orders), CancelSpotOrderUseCase(orders), CancelSpotOrderByTypeUseCase(orders))
        fun listed() = tab.currentState().uiModel?.paging?.items?.map { it.id }?.sorted()
        await("the open orders") { listed() == listOf("7", "8") }

        // Changed only in the store after the list is shown, so the view model still holds order 7
        // as open when it asks to cancel it.
        filled.status = 1
        tab.sendAction(OpenOrdersTabUiAction.OnCancelOrderClicked(tab.currentState().uiModel!!.paging.items.single { it.id == "7" }))
        tab.sendAction(OpenOrdersTabUiAction.OnConfirmCancelOrderClicked)
        // The failed cancel turns the whole state into StickyState.Error; dismissing it must bring
        // back Success with the same list.
        await("the failed cancel") { tab.currentState() is StickyState.Error }
        tab.sendAction(OpenOrdersTabUiAction.OnDismissCancelOrder)
        await("the list back") { tab.currentState() is StickyState.Success }
        assertEquals(listOf("7", "8"), listed())
        // The list is back with nothing loading left.
        assertEquals(false, tab.currentState().uiModel!!.paging.isLoading)
    }

    /** Cancelled from the order history, the order reads as cancelled in the reloaded list, listed once. */
    @Test
    fun theOrderHistoryReloadsAfterACancel() {
        order(4, "BTC", 0, true, "50000")
        order(5, "ETH", 0, false, "4000")
        val history = OrdersHistoryViewModel(GetSpotHistoryUseCase(orders), CancelSpotOrderUseCase(orders))
        fun listed() = history.currentState().uiModel?.paging?.items.orEmpty()
        await("the order history") { listed().size == 2 }

        // The item passed is taken from the current list, so it matches what the view model holds.
        history.sendAction(OrdersHistoryTabUiAction.OnCancelOrder(listed().single { it.id == "4" }))
        history.sendAction(OrdersHistoryTabUiAction.OnConfirmCancelOrderClicked)
        // singleOrNull makes a duplicated order 4 fail this wait, which keeps it to one entry
        // after the reload.
        await("the cancelled order in the list") { listed().singleOrNull { it.id == "4" }?.status == SpotStatus.Canceled }
        assertEquals(listOf("4", "5"), listed().map { it.id }.sorted())
    }

    @Test
    fun orderHistoryAndTradeHistoryShowTheUsersOrdersAndFills() {
        order(4, "BTC", 0, true, "50000")
        // A type 1 order with no price, status 1 and a fill price; the trade record below points
        // at it.
        val filled = order(5, "ETH", 1, true, null).apply { status = 1; fillPrice = BigDecimal("3000") }
        backend.store.trading.trades += SpotTradeRecord(6, filled, BigDecimal("3000"), filled.createdAt)

        val history = OrdersHistoryViewModel(GetSpotHistoryUseCase(orders), CancelSpotOrderUseCase(orders))
        await("the order history") { history.currentState().uiModel?.paging?.items?.size == 2 }
        // Cancelled from the history, the open order reads as cancelled after the reload.
        history.sendAction(OrdersHistoryTabUiAction.OnCancelOrder(history.currentState().uiModel!!.paging.items.single { it.id == "4" }))
        history.sendAction(OrdersHistoryTabUiAction.OnConfirmCancelOrderClicked)
        // Waits on the store record instead of the UI, because only the cancel's arrival at the
        // Backend matters before the trades part.
        await("the cancel") { backend.store.trading.orders.first { it.id == 4L }.status == 2 }

        // Built only now, so its first load sees the single trade.
        val trades = TradesHistoryTabViewModel(GetSpotTradesUseCase(orders))
        await("the trade history") { trades.currentState().uiModel?.paging?.items?.size == 1 }
        assertEquals("ETH", trades.currentState().uiModel!!.paging.items.single().baseCoin?.symbol)
    }

    /** Filters applied with a status keep it: the order history lists only that status, the trade history holds it. */
    @Test
    fun theHistoriesFiltersKeepTheChosenStatus() {
        order(4, "BTC", 0, true, "50000")
        // Order 5 is given status 2 directly, so it is the only one the Canceled filter should
        // keep.
        order(5, "ETH", 0, false, "4000").status = 2
        val history = OrdersHistoryViewModel(GetSpotHistoryUseCase(orders), CancelSpotOrderUseCase(orders))
        await("the order history") { history.currentState().uiModel?.paging?.items?.size == 2 }
        history.sendAction(OrdersHistoryTabUiAction.OnSelectedFilters(SpotSide.All, SpotType.All, SpotStatus.Canceled))
        // The wait ends at the first state with loading finished.
        await("the filtered order history") { history.currentState().uiModel?.paging?.isLoading == false }
        assertEquals(listOf("5"), history.currentState().uiModel!!.paging.items.map { it.id })

        val trades = TradesHistoryTabViewModel(GetSpotTradesUseCase(orders))
        trades.sendAction(TradesHistoryTabUiAction.OnSelectedFilters(SpotSide.All, SpotType.All, SpotStatus.Done))
        await("the filtered trade history") { trades.currentState().uiModel?.paging?.isLoading == false }
        // Only the kept status is checked here; no trades are seeded in this test.
        assertEquals(SpotStatus.Done, trades.currentState().uiModel!!.selectedStatus)
    }
}
