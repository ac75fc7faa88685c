package com.cytario.services.pro.margin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.margin
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.pro.margin.data.remote.networking.api.orders.MarginOrdersApiServiceImpl
import com.cytario.services.pro.margin.data.remote.networking.api.positions.MarginPositionsApiServiceImpl
import com.cytario.services.pro.margin.data.remote.networking.source.orders.MarginOrdersRemoteDataSourceImpl
import com.cytario.services.pro.margin.data.remote.networking.source.positions.MarginPositionsRemoteDataSourceImpl
import com.cytario.services.pro.margin.data.repository.orders.MarginOrdersRepositoryImpl
import com.cytario.services.pro.margin.data.repository.positions.MarginPositionsRepositoryImpl
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.cytario.services.pro.margin.domain.usecase.orders.CancelMarginOrderUseCase
import com.cytario.services.pro.margin.domain.usecase.orders.GetMarginOrdersListUseCase
import com.cytario.services.pro.margin.domain.usecase.orders.SubmitMarginOrderUseCase
import com.cytario.services.pro.margin.domain.usecase.positions.CloseMarginPositionUseCase
import com.cytario.services.pro.margin.domain.usecase.positions.GetMarginPositionsListUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Margin orders and positions through the app's margin use cases, sources, API services, its HttpClient and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarginTradingTest {
    private lateinit var backend: Backend
    private lateinit var submit: SubmitMarginOrderUseCase
    private lateinit var orders: GetMarginOrdersListUseCase
    private lateinit var cancel: CancelMarginOrderUseCase
    private lateinit var positions: GetMarginPositionsListUseCase
    private lateinit var close: CloseMarginPositionUseCase
    private var userId = 0L

    @Before
    fun setUp() {
        backend = Backend().start()
        val user = backend.store.register("09120000002", "98")
        userId = user.id
        // Margin orders hold their collateral in the margin wallet at the stand-in.
        backend.store.margin.credit(user.id, "USDT", BigDecimal("1000"))
        val context = ApplicationProvider.getApplicationContext<Application>()
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        val connection = NetworkConnectionUtil(context)
        val orderRepository = MarginOrdersRepositoryImpl(MarginOrdersRemoteDataSourceImpl(MarginOrdersApiServiceImpl(client), connection))
        val positionRepository = MarginPositionsRepositoryImpl(MarginPositionsRemoteDataSourceImpl(MarginPositionsApiServiceImpl(client), connection))
        submit = SubmitMarginOrderUseCase(orderRepository)
        orders = GetMarginOrdersListUseCase(orderRepository)
        cancel = CancelMarginOrderUseCase(orderRepository)
        positions = GetMarginPositionsListUseCase(positionRepository)
        close = CloseMarginPositionUseCase(positionRepository)
    }

    @After
    fun tearDown() = backend.stop()

    private fun <T> last(flow: Flow<T>): T = runBlocking { flow.last() }

    private fun buy(price: String, leverage: String = "5") =
        last(submit("BTC", "USDT", MarginOrderSide.BUY, price, "0.01", takeProfit = null, stopLoss = null, leverage = leverage))

    private fun usdt() = backend.store.margin.balance(userId, "USDT")

    @Suppress("UNCHECKED_CAST")
    private fun <T> results(result: DataResult<*>): List<T> =
        ((result as DataResult.Success<*>).data as Pagination<T>).results.orEmpty()

    private fun openOrders() =
        results<MarginOrder>(last(orders(side = null, symbol = "BTC-USDT", status = MarginOrderStatus.IN_PROGRESS, pageSize = 1)))

    private fun openPositions() =
        results<MarginPosition>(last(positions.fetchPositions(side = null, symbol = null, status = MarginPositionStatus.IN_PROGRESS, page = 1)))

    @Test
    fun marketableOrderOpensAPositionAndOthersStayOpenUntilCanceled() {
        // 0.01 BTC at 61,000 is above the price of 60,000: it fills there, 600 at leverage 5 holds 120.
        assertTrue(buy("61000") is DataResult.Success<*>)
        assertEquals(0, BigDecimal("880").compareTo(usdt()))
        val position = openPositions().single()
        assertEquals(MarginOrderSide.BUY, position.side)
        assertEquals(MarginPositionStatus.IN_PROGRESS, position.status)
        assertTrue(openOrders().isEmpty())

        // Below the price it stays open, holding 500 / 5 = 100, until it is cancelled.
        assertTrue(buy("50000") is DataResult.Success<*>)
        assertEquals(0, BigDecimal("780").compareTo(usdt()))
        val open = openOrders().single()
        assertEquals(MarginOrderStatus.IN_PROGRESS, open.status)
        assertTrue(last(cancel(open.id)) is DataResult.Success<*>)
        assertTrue(openOrders().isEmpty())
        assertEquals(0, BigDecimal("880").compareTo(usdt()))

        // The price rises to 63,000: closing returns the collateral and 0.01 x 3,000 profit.
        backend.store.trading.prices["BTC-USDT"] = BigDecimal("63000")
        assertTrue(openPositions().single().isInProfit)
        assertTrue(last(close.closePosition(position.marginOrderId)) is DataResult.Success<*>)
        assertTrue(openPositions().isEmpty())
        assertEquals(0, BigDecimal("1030").compareTo(usdt()))
    }

    @Test
    fun orderIsRefusedWithTheFieldErrorForTooMuchLeverageOrCollateral() {
        val leverage = buy("61000", leverage = "20") as DataResult.Error
        assertEquals(422, leverage.statusCode)
        assertEquals("leverage", leverage.errors?.single()?.key)
        // 1 BTC at leverage 1 would hold 61,000 USDT of the 1,000 there are.
        val collateral = last(submit("BTC", "USDT", MarginOrderSide.BUY, "61000", "1", null, null, "1")) as DataResult.Error
        assertEquals("amount", collateral.errors?.single()?.key)
        assertEquals(0, BigDecimal("1000").compareTo(usdt()))
    }
}
