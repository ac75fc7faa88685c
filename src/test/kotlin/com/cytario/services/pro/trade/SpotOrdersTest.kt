/*
 * Places, lists and cancels spot orders on BTC/USDT through the app's real use cases,
 * repositories, data sources and API services over one HTTP client, against a Backend started for
 * each test. setUp registers a user, credits 1,000 USDT of trading balance and saves the user's
 * bearer token before the client is built. Submission uses its own repository, while a single
 * history repository serves both the open-orders listing and cancellation. Results come from the
 * final emission of each flow, and balances straight from the backend store, so a test checks both
 * the app's answer and the server's books.
 */
package com.cytario.services.pro.trade

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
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
import com.cytario.services.pro.trade.domain.entity.SpotTradeOrder
import com.cytario.services.pro.trade.domain.entity.SpotTradeRequest
import com.cytario.services.pro.trade.domain.entity.SpotTradeStatus
import com.cytario.services.pro.trade.domain.usecase.SubmitSpotOrderUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

/** Spot orders through the app's services (use cases, sources, API services, its HttpClient) and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpotOrdersTest {
    private lateinit var backend: Backend
    private lateinit var submit: SubmitSpotOrderUseCase
    private lateinit var history: GetSpotHistoryUseCase
    private lateinit var cancel: CancelSpotOrderUseCase
    /**
     * Id of the user from setUp, used for the balance checks.
     */
    private var userId = 0L

    @Before
    fun setUp() {
        backend = Backend().start()
        val user = backend.store.register("09120000001", "98")
        userId = user.id
        // The 400 and 500 amounts asserted below are traced from this 1,000 USDT.
        backend.store.trading.credit(user.id, "USDT", BigDecimal("1000"))
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The device is online: its active network reaches the internet.
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        val connection = NetworkConnectionUtil(context)
        submit = SubmitSpotOrderUseCase(
            SubmitSpotOrderRepositoryImpl(SubmitSpotOrderRemoteDataSourceImpl(SpotTradeApiServiceImpl(client), connection))
        )
        // One repository serves history and cancel, so an order cancelled through it must drop out
        // of the same listing.
        val orders = SpotHistoryRepositoryImpl(SpotHistoryRemoteDataSourceImpl(SpotHistoryApiServiceImpl(client), connection))
        history = GetSpotHistoryUseCase(orders)
        cancel = CancelSpotOrderUseCase(orders)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Builds a BTC/USDT request: type 1 for a buy, 0 for a sell. The price stays blank unless
     * given, as for the market order and the refused limit order.
     */
    private fun request(type: SpotTradeCategoryType, buy: Boolean, amount: String, price: String = "") =
        SpotTradeRequest(
            amount = amount, baseCoinSymbol = "BTC", categoryType = type.value, price = price,
            quoteCoinSymbol = "USDT", type = if (buy) 1 else 0,
        )

    /**
     * Returns the last result as it is, Success or Error, for tests that expect a refusal.
     */
    private fun place(request: SpotTradeRequest) = runBlocking { submit(request).last() }

    /**
     * Returns the placed order, or throws AssertionError quoting the result when it is not a
     * Success carrying a SpotTradeOrder.
     */
    private fun placed(request: SpotTradeRequest): SpotTradeOrder =
        place(request).let { (it as? DataResult.Success<*>)?.data as? SpotTradeOrder ?: throw AssertionError("not placed: $it") }

    @Suppress("UNCHECKED_CAST")
    private fun openOrders() = runBlocking {
        // Open BTC/USDT orders; this listing takes the symbol with a slash. An Error fails the
        // cast, and null results become an empty list.
        val result = history(symbol = "BTC/USDT", status = SpotStatus.Open("0")).last() as DataResult.Success<*>
        (result.data as Pagination<SpotOpenOrderItem>).results.orEmpty()
    }

    @Test
    fun marketBuyFillsAndLimitOrderStaysOpenUntilCanceled() {
        // A market order carries no price, only the 0.01 BTC amount.
        val market = placed(request(SpotTradeCategoryType.Market, buy = true, amount = "0.01"))
        assertEquals(SpotTradeStatus.Done, market.status)
        // 1,000 − 400 = 600 USDT spent on 0.01 BTC, so the fill was at 60,000 per BTC.
        assertEquals(0, BigDecimal("400").compareTo(backend.store.trading.balance(userId, "USDT")))
        assertEquals(0, BigDecimal("0.01").compareTo(backend.store.trading.balance(userId, "BTC")))

        // 0.005 BTC at 50,000 is a 250 USDT order below that price, so it stays open.
        val limit = placed(request(SpotTradeCategoryType.Limit, buy = true, amount = "0.005", price = "50000"))
        assertEquals(SpotTradeStatus.Open, limit.status)
        // Only the limit order is listed; the filled market order is not.
        assertEquals(listOf(limit.id), openOrders().map { it.id })

        // The order's id is nullable, and the !! fails the test if the placed order has none.
        val canceled = runBlocking { cancel(limit.id!!).last() }
        assertTrue(canceled is DataResult.Success<*>)
        assertTrue(openOrders().isEmpty())
        // After the cancel, USDT is back at 400: the cancelled order holds none of it.
        assertEquals(0, BigDecimal("400").compareTo(backend.store.trading.balance(userId, "USDT")))
    }

    @Test
    fun orderBeyondTheAvailableBalanceIsRefusedWithTheFieldError() {
        // 0.01 BTC at 50,000 holds 500 of the 1,000 USDT; a second such order fits, a third does not.
        repeat(2) { placed(request(SpotTradeCategoryType.Limit, true, "0.01", "50000")) }
        // 1,000 − 2 × 500 = 0 USDT is left, so the third 500 USDT order must be refused.
        val refused = place(request(SpotTradeCategoryType.Limit, true, "0.01", "50000")) as DataResult.Error
        assertEquals(422, refused.statusCode)
        assertEquals("amount", refused.errors?.single()?.key)
    }

    @Test
    fun limitOrderWithoutPriceIsRefused() {
        // The user holds no BTC, yet the single expected error is on "price", not on "amount".
        val refused = place(request(SpotTradeCategoryType.Limit, buy = false, amount = "1")) as DataResult.Error
        // refused.toString() is the failure message, so a wrong key shows the whole error.
        assertEquals(refused.toString(), "price", refused.errors?.single()?.key)
    }
}
