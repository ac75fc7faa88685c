/*
 * Tests lite buy and sell orders through the app's own OTC use cases, repository, data source and
 * HttpClient, against a Backend running inside the test. There is no setUp. Each test runs inside
 * withSignedInUser, which starts the Backend, wires a signed-in client and repository, passes them
 * to the test body and stops the Backend in finally even if an assertion throws. Balances are
 * credited and read directly in the Backend's trading store. Orders go over HTTP.
 */
package com.cytario.services.lite.otc

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.sharedPref.SharedPrefImpl
import com.cytario.core.domain.util.UserPreferencesSerializer
import com.cytario.core.domain.util.UserUtil
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.data.source.OTCRemoteDataSourceImpl
import com.cytario.services.lite.otc.domain.entity.BuyResult
import com.cytario.services.lite.otc.domain.entity.CoinBuy
import com.cytario.services.lite.otc.domain.entity.CoinSell
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.Order
import com.cytario.services.lite.otc.domain.entity.TradeDetails
import com.cytario.services.lite.otc.domain.usecase.BuyCoinUseCase
import com.cytario.services.lite.otc.domain.usecase.GetOrderListUseCase
import com.cytario.services.lite.otc.domain.usecase.GetTradeDetailsUseCase
import com.cytario.services.lite.otc.domain.usecase.SellCoinUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Lite buy and sell through the app's own use cases, data source and HTTP client, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiteBuyAndSellTest {

    /**
     * Blocks until the flow completes and returns its last emission.
     */
    private fun <T : BaseDomainModel> Flow<DataResult<T>>.result(): DataResult<T> = runBlocking { last() }

    /**
     * Unwraps a success's data. On any other result it throws with the result's toString, so a
     * failed call shows its error in the test failure.
     */
    private fun DataResult<*>.data(): Any? = (this as? DataResult.Success<*> ?: error(toString())).data

    /** Robolectric's active network lacks the internet capability that NetworkConnectionUtil checks. */
    private fun online(context: Context) {
        markOnline(context)
    }

    /**
     * The Backend is started before try, so the finally clause stops it on every path once it is
     * running. The user and token are created inside, so each test gets a fresh signed-in user.
     */
    private fun withSignedInUser(test: (Backend, Long, OTCRepositoryImpl) -> Unit) {
        val backend = Backend().start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            online(context)
            val json = AppModule().provideJson()
            // A prefs file named "otc" is opened directly, not through SharedPrefModule. The token
            // is written to it below, and UserUtil reads from it.
            val prefs = SharedPrefImpl(context.getSharedPreferences("otc", Context.MODE_PRIVATE), json)
            // The DataStore is backed by a new temp file in cacheDir, so no stored user
            // preferences carry over from an earlier run.
            val userUtil = UserUtil(
                prefs,
                DataStoreFactory.create(UserPreferencesSerializer(json)) { File.createTempFile("user", ".json", context.cacheDir) },
                CoroutineScope(Dispatchers.IO),
            )
            val user = backend.store.register("09120000002", "98")
            prefs.putString("token", "Bearer " + backend.store.issueToken(user))
            // The client is built only after the token is stored in prefs.
            val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
            // The test body gets the Backend for direct balance access, the user id, and the
            // repository built on the signed-in client.
            test(backend, user.id, OTCRepositoryImpl(OTCRemoteDataSourceImpl(OTCApiServiceImpl(client), NetworkConnectionUtil(context))))
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aLiteBuyFillsAtTheStandInsPriceAndMovesTheBalances() = withSignedInUser { backend, userId, repository ->
        val trading = backend.store.trading
        // 5,000,000 IRT credited, more than the 3,600,000 spent below.
        trading.credit(userId, "IRT", BigDecimal("5000000"))
        // BTC is 60,000 USDT and USDT 60,000 IRT: 3,600,000 IRT buys 0.001 BTC.
        val bought = BuyCoinUseCase(repository)(CoinBuy("3600000", "BTC", "IRT")).result().data() as BuyResult

        // trackingCode!! fails the test if the buy returned no tracking code; that code is then
        // used to fetch the receipt.
        val receipt = GetTradeDetailsUseCase(repository)(bought.trackingCode!!).result().data() as TradeDetails
        // The amount is a string with eight decimal places.
        assertEquals("0.00100000", receipt.amount)
        assertEquals("BTC", receipt.coinSymbol)
        // assertEquals on BigDecimal uses equals, which compares scale, so the balance must be
        // held with eight decimals.
        assertEquals(BigDecimal("0.00100000"), trading.balance(userId, "BTC"))
        // 5,000,000 − 3,600,000 = 1,400,000. compareTo is used so scale does not matter here.
        assertEquals(0, BigDecimal("1400000").compareTo(trading.balance(userId, "IRT")))

        @Suppress("UNCHECKED_CAST")
        val orders = GetOrderListUseCase(repository)(OTCOrderType.Buy, null, null, "BTC", null, "1").result().data() as Pagination<Order>
        // The list holds exactly the one order just placed.
        assertEquals(listOf(bought.trackingCode), orders.results!!.map { it.trackingCode })
        assertEquals(OTCOrderType.Buy, orders.results!!.single().typeValue)
    }

    @Test
    fun aSellBeyondTheBalanceIsRefusedAndMovesNothing() = withSignedInUser { backend, userId, repository ->
        val trading = backend.store.trading
        trading.credit(userId, "BTC", BigDecimal("0.001"))
        // Sells 0.002 BTC while only 0.001 is held.
        val result = SellCoinUseCase(repository)(CoinSell("0.002", "BTC", "USDT")).result()

        // The result's toString is the failure message, so a wrong result shows itself when the
        // assertion fails.
        assertEquals(result.toString(), 422, (result as DataResult.Error).statusCode)
        assertEquals("Insufficient BTC balance.", result.message)
        // The BTC balance keeps its credited scale of 0.001 under equals, and no USDT was paid
        // out.
        assertEquals(BigDecimal("0.001"), trading.balance(userId, "BTC"))
        assertEquals(BigDecimal.ZERO, trading.balance(userId, "USDT"))
    }
}
