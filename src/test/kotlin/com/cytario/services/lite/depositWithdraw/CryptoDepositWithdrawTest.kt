/*
 * Tests crypto deposit and withdrawal, a Toman cash-out to a bank account, and an internal
 * transfer to another user. Each goes through the app's use cases, repositories, data sources and
 * one shared HttpClient, against a Backend created with each test instance and stopped after it.
 * setUp gives the user the password "secret" and makes every transaction require it, then stores
 * the user's token for the client. Results are read from each flow's last emission. Balances are
 * read straight from the Backend's store, so the assertions check what the server actually
 * recorded.
 */
package com.cytario.services.lite.depositWithdraw

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.User
import backend.chain
import backend.security
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.request.WithdrawC
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.depositWithdraw.data.remote.networking.api.DepositApiServiceImpl
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.data.source.DepositRemoteDataSourceImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositC
import com.cytario.services.lite.depositWithdraw.domain.usecase.GetNetworksUseCase
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawRequest
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.crypto.DepositCryptoUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.cash.ProcessCashWithdrawUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.crypto.WithdrawCryptoUseCase
import com.cytario.services.lite.internalTransfer.data.remote.networking.api.InternalTransferApiServiceImpl
import com.cytario.services.lite.internalTransfer.data.remote.source.InternalTransferRemoteDataSourceImpl
import com.cytario.services.lite.internalTransfer.data.repository.repository.InternalTransferRepositoryImpl
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferRequest
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferResult
import com.cytario.services.lite.internalTransfer.domain.usecase.SubmitInternalTransferUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.HttpClient
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Crypto deposit and withdrawal, Toman paid out to a bank, and a transfer to another user, through the app's use cases, its HttpClient and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CryptoDepositWithdrawTest {
    /**
     * Started when JUnit creates the test instance, which it does once per test method, so each
     * test gets its own store; tearDown stops it.
     */
    private val backend = Backend().start()
    private lateinit var user: User
    private lateinit var repository: DepositWithdrawRepositoryImpl
    /**
     * Kept as a field because the transfer test builds a second repository on the same client.
     */
    private lateinit var client: HttpClient
    /**
     * Shared between the deposit/withdraw source and the internal-transfer source.
     */
    private lateinit var connection: NetworkConnectionUtil

    @Before
    fun setUp() {
        // The password asked for every transaction, which the stand-in then checks.
        user = backend.store.register("09120000003", "98").also { it.password = "secret"; backend.store.security(it).passwordForAllActions = true }
        val context = ApplicationProvider.getApplicationContext<Application>()
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        // Every use case in this class goes through this client, which carries the token stored
        // just above.
        client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        connection = NetworkConnectionUtil(context)
        repository = DepositWithdrawRepositoryImpl(DepositRemoteDataSourceImpl(DepositApiServiceImpl(client), connection))
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Blocks until the flow completes and returns its final emission, the end result of the call.
     */
    private fun <T> Flow<T>.result() = runBlocking { last() }

    /**
     * Reads the Backend's store directly, bypassing HTTP. By default it reads the signed-in user's
     * USDT.
     */
    private fun balance(userId: Long = user.id, coin: String = "USDT") = backend.store.wallet.total(userId, coin)

    @Test
    fun depositToTheShownAddressIsCreditedOnceAndWithdrawalTakesTheAmountWithItsFee() {
        // Asks for the USDT networks on the deposit side. The casts throw if the call fails or
        // returns another type.
        val networks = (GetNetworksUseCase(repository)("USDT", TransactionSide.Deposit).result() as DataResult.Success<*>).data as Networks
        // single throws unless exactly one TRC20 network is listed.
        val trc20 = networks.networks.single { it.networkLayer == "TRC20" }
        val chain = backend.store.chain
        // Sends 250 on the Backend's chain to the exact address the app was shown, on the network
        // with the same id, and keeps the returned transaction id for the deposit claim.
        val txId = chain.send(chain.networks.single { it.id == trc20.id }, trc20.wallet!!, BigDecimal("250"))

        val deposit = DepositCryptoUseCase(repository)
        // The address and network id are the ones the app was shown, so the claim matches the
        // transaction sent above.
        val request = DepositC(txId = txId, address = trc20.wallet, networkId = trc20.id.toString())
        assert(deposit.deposit(request).result() is DataResult.Success<*>)
        assertEquals(0, BigDecimal("250").compareTo(balance()))
        // Claiming the same transaction again is refused with a tx_id field error, and the balance
        // check below shows nothing was credited twice.
        val again = deposit.deposit(request).result() as DataResult.Error
        assertEquals("tx_id", again.errors?.single()?.key)
        assertEquals(0, BigDecimal("250").compareTo(balance()))

        val withdraw = WithdrawCryptoUseCase(repository)
        // A destination address built in the test.
        val to = "T" + "0".repeat(16)
        // Defaults to the right password, so only the first call below overrides it.
        fun send(value: String, password: String = "secret") = withdraw(
            WithdrawC(cryptocurrencySymbol = "USDT", networkId = trc20.id.toString(), value = value, address = to, password = password)
        ).result()
        // The wrong password is refused on the password field. The balance of 150 below shows this
        // attempt took nothing: 250 − 100 = 150.
        assertEquals("password", (send("100", password = "wrong") as DataResult.Error).errors?.single()?.key)
        assert(send("100") is DataResult.Success<*>)
        // 100 taken; the network fee of 1 comes out of it, as the form's "amount that arrives" shows.
        assertEquals(0, BigDecimal("150").compareTo(balance()))
        // 151 is more than the 150 left, so it is refused on the value field.
        assertEquals("value", (send("151") as DataResult.Error).errors?.single()?.key)
    }

    @Test
    fun transferMovesTheBalanceToTheReceiverWithinTheDailyLimit() {
        val receiver = backend.store.register("09120000004", "98")
        // 30,000 USDT credited, more than the 20,000 the two transfers below use.
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("30000"))
        val submit = SubmitInternalTransferUseCase(
            InternalTransferRepositoryImpl(InternalTransferRemoteDataSourceImpl(connection, InternalTransferApiServiceImpl(client)))
        )
        // The receiver is given by mobile number, and the password is the one set in setUp.
        fun transfer(value: String) = submit.submitInternalTransfer(
            SubmitInternalTransferRequest("USDT", value, receiver.mobile, "secret", null, null)
        ).result()

        val done = (transfer("10000") as DataResult.Success<*>).data as SubmitInternalTransferResult
        assertEquals(receiver.mobile, done.receiver)
        // The second result is not checked here. The receiver's balance of 20,000 shows that both
        // transfers arrived.
        transfer("10000")
        assertEquals(0, BigDecimal("20000").compareTo(balance(receiver.id)))
        // The daily limit of 20,000 USDT is used up.
        assertEquals("value", (transfer("1") as DataResult.Error).errors?.single()?.key)
        // 30,000 − 20,000 = 10,000, so the refused transfer of 1 moved nothing.
        assertEquals(0, BigDecimal("10000").compareTo(balance()))
    }

    @Test
    fun tomanGoesToTheUsersOwnBankAccountAboveTheMinimum() {
        val account = backend.store.chain.addBankAccount(user.id, "Melli", "IR000000000000000000000001")
        // An account registered under a different user, used to check that a payout can go only to
        // the user's own account.
        val stranger = backend.store.chain.addBankAccount(backend.store.register("09120000007", "98").id, "Mellat", "IR000000000000000000000002")
        // 1,000,000 IRT credited, enough for the 300,000 payout but not for 2,000,000.
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("1000000"))
        val checkout = ProcessCashWithdrawUseCase(repository)
        fun withdraw(amount: String, to: Long = account.id, password: String = "secret") =
            checkout(CashWithdrawRequest(amount, to.toString(), password)).result()

        // A withdrawal to another user's account is refused on bank_account_id.
        assertEquals("bank_account_id", (withdraw("200000", to = stranger.id) as DataResult.Error).errors?.single()?.key)
        // 50,000 is refused on amount while 300,000 below succeeds, so the minimum lies between
        // the two.
        assertEquals("amount", (withdraw("50000") as DataResult.Error).errors?.single()?.key)
        // 2,000,000 is above the 1,000,000 credited and is refused on amount too.
        assertEquals("amount", (withdraw("2000000") as DataResult.Error).errors?.single()?.key)
        val paid = (withdraw("300000") as DataResult.Success<*>).data as CashWithdrawResult
        // The result names the IBAN of the user's own account chosen by id.
        assertEquals("IR000000000000000000000001", paid.iban)
        // 1,000,000 − 300,000 = 700,000, so the three refused attempts took nothing.
        assertEquals(0, BigDecimal("700000").compareTo(balance(coin = "IRT")))
    }
}
