/*
 * Tests that the main wallet's totals, asset split and cached snapshot come out right through the
 * app's use case, repository, remote and local sources and HttpClient. The user is funded through
 * both the wallet and trading routes of the Backend's store, and both move the same balances. The
 * use case fetches totals over HTTP. The repository also writes them into the asset DataStore,
 * which the test reads back directly afterwards.
 */
package com.cytario.services.pro.assets

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.trading
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.pro.assets.data.assetServiceManager.AssetDataStoreModule
import com.cytario.services.pro.assets.data.remote.networking.api.user.UserWalletApiServiceImpl
import com.cytario.services.pro.assets.data.remote.source.AssetServiceLocalDataSourceImpl
import com.cytario.services.pro.assets.data.remote.source.UserWalletRemoteDataSourceImpl
import com.cytario.services.pro.assets.data.repository.repository.UserWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.asset.TotalAssets
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetMainWalletTotalAssetsUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main wallet's totals through the app's use case, repository, source and HttpClient, from the stand-in's one balance store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainWalletTest {
    /**
     * Started when JUnit creates the instance, once per test, and stopped in tearDown.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun creditedAndTradedBalancesShowInTheMainWalletTotals() {
        val user = backend.store.register("09120000002", "98")
        // 1000 USDT credited through the wallet route.
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("1000"))
        // The trading routes move the same balances: 0.01 BTC bought at 60,000 for 600 USDT.
        backend.store.trading.credit(user.id, "USDT", BigDecimal("-600"))
        backend.store.trading.credit(user.id, "BTC", BigDecimal("0.01"))

        val context = ApplicationProvider.getApplicationContext<Application>()
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        // The same DataStore is passed to the local source below and read back at the end, so the
        // test sees exactly what the repository wrote.
        val snapshots = AssetDataStoreModule().provideAssetDataStore(context, json)
        val totals = GetMainWalletTotalAssetsUseCase(
            UserWalletRepositoryImpl(
                UserWalletRemoteDataSourceImpl(UserWalletApiServiceImpl(client), NetworkConnectionUtil(context)),
                AssetServiceLocalDataSourceImpl(snapshots),
            )
        )

        // last() waits for the flow to finish. The casts throw if the call fails.
        val assets = (runBlocking { totals().last() } as DataResult.Success<*>).data as TotalAssets
        // 1000 − 600 = 400 USDT left, plus 0.01 BTC × 60,000 = 600 USDT, gives 1000 USDT in total.
        assertEquals("1000", assets.totalAsset?.totalInUsdt)
        // 1000 USDT at 60,000 IRT each is 60,000,000 IRT.
        assertEquals("60000000", assets.totalAsset?.totalInIrt)
        // BTC holds 600 of 1000 (60%) and USDT 400 of 1000 (40%). The order of the list is checked
        // too.
        assertEquals(listOf("BTC" to "60", "USDT" to "40"), assets.assetScattering?.map { it.coin?.symbol to it.percentage })
        // The repository keeps the fresh totals as the main wallet's snapshot.
        val snapshot = runBlocking { snapshots.data.first() }.mainWalletData
        // Updated marks a snapshot written from fresh totals.
        assertEquals(WalletDataState.Updated, snapshot.state)
        assertEquals("1000", snapshot.total?.totalInUsdt)
    }
}
