/*
 * Tests the margin wallet services against a Backend started for each test, through the app's use
 * cases, repository, remote source, local DataStore source and HttpClient. setUp credits 1000 USDT
 * to the user's trading balance, which the main wallet side of a transfer draws on, and wires a
 * signed-in client. Every call goes through the result helper. It collects the flow on an IO
 * coroutine while the test thread idles Robolectric's main looper, so work posted to the main
 * thread can still run. Balances are then checked directly in the Backend's trading and margin
 * stores.
 */
package com.cytario.services.pro.assets.margin

import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.margin
import backend.trading
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.pro.assets.data.remote.networking.api.margin.MarginWalletApiServiceImpl
import com.cytario.services.pro.assets.data.remote.source.AssetServiceLocalDataSourceImpl
import com.cytario.services.pro.assets.data.remote.source.MarginWalletRemoteDataSourceImpl
import com.cytario.services.pro.assets.data.repository.repository.MarginWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.assetDataStore.AssetData
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction
import com.cytario.services.pro.assets.domain.entity.margin.TransferType
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetMarginAssetDetailsUseCase
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetTransferTransactionsUseCase
import com.cytario.services.pro.assets.domain.usecase.marginWallet.TransferAssetUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The margin wallet's services against the stand-in: a transfer from the main wallet to the margin
 * wallet and back, the margin asset and the transfers list that follow it, and a transfer beyond
 * the balance refused with the stand-in's reason.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarginWalletTest {
    private lateinit var backend: Backend
    private lateinit var repository: MarginWalletRepositoryImpl
    /**
     * Set in setUp from the registered user and used to read balances straight from the Backend's
     * store.
     */
    private var userId = 0L

    @Before
    fun setUp() {
        backend = Backend().start()
        val user = backend.store.register("09120000071", "98")
        userId = user.id
        // The trading balance is what the main wallet side of a transfer moves, as the 700 and 800
        // checks below show.
        backend.store.trading.credit(userId, "USDT", BigDecimal("1000"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        markOnline(app)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val userUtil = UtilModule().let { it.provideUserUtil(prefs, it.provideProtoDataStore(app, json), CoroutineScope(Dispatchers.IO)) }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        // A DataStore file named for this test, separate from the app's own asset store, backs the
        // repository's local source.
        val local = AssetServiceLocalDataSourceImpl(DataStoreFactory.create(AssetData.AssetDataSerializer(json)) { app.dataStoreFile("margin_wallet_test.json") })
        repository = MarginWalletRepositoryImpl(MarginWalletRemoteDataSourceImpl(MarginWalletApiServiceImpl(client), NetworkConnectionUtil(app)), local)
    }

    @After
    fun tearDown() = backend.stop()

    /** The flow's last result (after Loading and Complete), the main looper run while it waits. */
    private fun <D : BaseDomainModel> result(flow: Flow<DataResult<D>>): DataResult<D> {
        // The flow runs on IO so the test thread stays free to drive the main looper.
        // Robolectric's main looper only advances when the test idles it, so each pass idles it 50
        // ms and then sleeps 20 ms until the result is ready. The 60-second deadline turns a flow
        // that never finishes into a "timed out" failure.
        val deferred = CoroutineScope(Dispatchers.IO).async { flow.last() }
        val end = System.currentTimeMillis() + 60_000
        while (!deferred.isCompleted) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        @Suppress("OPT_IN_USAGE")
        return deferred.getCompleted()
    }

    /**
     * Every transfer in this class moves USDT.
     */
    private fun transfer(from: WalletType, to: WalletType, amount: String) =
        result(TransferAssetUseCase(repository).invoke(from, to, "USDT", amount))

    /**
     * The Success cast throws if the call fails. The available value comes back as a string.
     */
    private fun marginUsdt(): String? =
        ((result(GetMarginAssetDetailsUseCase(repository)("USDT")) as DataResult.Success).data as AssetDetails).asset?.availableValue

    @Test
    fun transfersMoveUsdtBetweenTheMainAndTheMarginWallet() {
        // Moving 300 into margin leaves 1000 − 300 = 700 in trading.
        assertTrue(transfer(WalletType.User, WalletType.Margin, "300") is DataResult.Success)
        assertEquals("300", marginUsdt())
        assertEquals(0, BigDecimal("700").compareTo(backend.store.trading.balance(userId, "USDT")))

        // Moving 100 back leaves 300 − 100 = 200 in margin and raises trading to 700 + 100 = 800.
        assertTrue(transfer(WalletType.Margin, WalletType.User, "100") is DataResult.Success)
        assertEquals("200", marginUsdt())
        assertEquals(0, BigDecimal("800").compareTo(backend.store.trading.balance(userId, "USDT")))

        // The list filtered by direction: only the transfer back to the main wallet.
        val back = result(GetTransferTransactionsUseCase(repository)("USDT", null, null, TransferType.ToMain, 1)) as DataResult.Success
        @Suppress("UNCHECKED_CAST")
        val rows = (back.data as Pagination<TransferTransaction>).results.orEmpty()
        // The 300 sent into margin is left out by the filter, and only the 100 sent back is
        // listed.
        assertEquals(listOf(TransferType.ToMain to "100"), rows.map { it.transferType to it.value })
    }

    @Test
    fun aTransferBeyondTheFreeBalanceIsRefusedAndMovesNothing() {
        // 1500 is more than the 1000 credited.
        val refused = transfer(WalletType.User, WalletType.Margin, "1500")
        assertTrue(refused is DataResult.Error)
        assertEquals("Insufficient USDT balance.", (refused as DataResult.Error).message)
        // Nothing in the margin wallet to send back either.
        assertTrue(transfer(WalletType.Margin, WalletType.User, "1") is DataResult.Error)
        // The trading balance is still the credited 1000. The margin balance is exactly zero,
        // because BigDecimal equals also compares scale.
        assertEquals(0, BigDecimal("1000").compareTo(backend.store.trading.balance(userId, "USDT")))
        assertEquals(BigDecimal.ZERO, backend.store.margin.balance(userId, "USDT"))
    }
}
