/*
 * Drives DepositCryptoViewModel directly, with no UI, through three submits: an empty tx id, an
 * unknown tx id, and the tx id of a real payment to the address shown. Events from looseStateFlow
 * are collected into a list on a main-thread scope, while state is read on demand with
 * currentModel(). The await helper polls that state and idles the main looper between checks.
 * Setup order matters: the token is stored and the networks are fetched and placed in
 * DepositWithdrawUtil before the view model is built, because its address and minimum are read
 * right after construction.
 */
package com.cytario.wallet.presentation.deposit.crypto

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.chain
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.testing.markOnline
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.depositWithdraw.data.remote.networking.api.DepositApiServiceImpl
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.data.source.DepositRemoteDataSourceImpl
import com.cytario.services.lite.depositWithdraw.domain.usecase.GetNetworksUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.crypto.DepositCryptoUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import ir.myter.bit24.R
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Deposit crypto: the coin's network and address from the stand-in, the tx id sent through the deposit view model. */
@RunWith(RobolectricTestRunner::class)
class DepositCryptoViewModelTest {
    /**
     * Each test instance starts its own backend, and tearDown stops it.
     */
    private val backend = Backend().start()
    /**
     * Main.immediate runs the collector launched below straight away on the main thread.
     * Cancelling the scope in tearDown ends that collector.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    /**
     * Polls every 20 ms and idles the main looper between checks. If done is still false after 60
     * s, check throws an IllegalStateException naming what was awaited.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theShownAddressTakesTheDepositAndAnUnknownTxIdIsShownOnTheField() {
        val user = backend.store.register("09120000005", "98")
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        // The app's Hilt graph keeps its own user data store; this one lives in a file of its own.
        val own = object : ContextWrapper(app) {
            override fun getApplicationContext(): Context = this
            override fun getFilesDir(): File = File(app.cacheDir, "deposit-test").apply { mkdirs() }
        }
        // The data store comes from the wrapped context, so it lives in its own directory under
        // the cache.
        val userUtil = UtilModule().let { it.provideUserUtil(prefs, it.provideProtoDataStore(own, json), CoroutineScope(Dispatchers.IO)) }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val repository = DepositWithdrawRepositoryImpl(DepositRemoteDataSourceImpl(DepositApiServiceImpl(client), NetworkConnectionUtil(app)))

        // The network chooser's pick, as the coin list leaves it for the deposit screen.
        val networks = runBlocking { (GetNetworksUseCase(repository)("USDT", TransactionSide.Deposit).last() as DataResult.Success<*>).data as Networks }
        // single requires exactly one TRC20 network among the USDT deposit networks.
        val trc20 = networks.networks.single { it.networkLayer == "TRC20" }
        val util = DepositWithdrawUtil().apply { setCryptoWithdrawDepositArg(CryptoWithdrawDepositArg(networks, trc20)) }
        val viewModel = DepositCryptoViewModel(app, app.analyticsRepository, DepositCryptoUseCase(repository), util)
        val events = mutableListOf<LooseState<*>>()
        // Collection starts before the first submit, so every later navigation event lands in
        // events.
        scope.launch { viewModel.looseStateFlow.collect { events += it } }
        // The address comes from the pick placed in the util, not from a further request.
        assertEquals(trc20.wallet, viewModel.currentModel().networkAddress)
        // The minimum is formatted as the amount, a space and the coin symbol, for example 1 USDT.
        assertEquals("1 USDT", viewModel.currentModel().minDeposit)

        // No tx id: refused on the screen.
        viewModel.sendAction(DepositCryptoUiAction.OnDepositSubmit)
        // The refusal appears as an error InfoType on the tx id field.
        await("the empty tx id error") { viewModel.currentModel().txIdInfoType != null }
        // Both casts throw if the field shows a different kind of info, so the assertion pins down
        // the resource-based error.
        assertEquals(R.string.enterTxID, ((viewModel.currentModel().txIdInfoType as InfoType.Error).info as UiText.StringResource).resId)

        // A tx id the chain does not know: the server's message on the field, nothing credited.
        viewModel.sendAction(DepositCryptoUiAction.OnTxIdChanged("f".repeat(64)))
        viewModel.sendAction(DepositCryptoUiAction.OnDepositSubmit)
        // Requiring a DynamicString tells the server's message apart from the earlier resource
        // error, which would also satisfy a plain non-null check.
        await("the unknown tx id error") { (viewModel.currentModel().txIdInfoType?.info as? UiText.DynamicString) != null }
        // A failed submit must not navigate.
        assertTrue(events.none { it is LooseState.Navigation })

        // A payment to the shown address is credited and the result screen opens.
        val chain = backend.store.chain
        // The payment goes to the address the view model itself shows, 40 on the matching chain
        // network.
        val txId = chain.send(chain.networks.single { it.id == trc20.id }, viewModel.currentModel().networkAddress, BigDecimal("40"))
        viewModel.sendAction(DepositCryptoUiAction.OnTxIdChanged(txId))
        // Changing the tx id clears the earlier error at once, before any submit.
        assertEquals(null, viewModel.currentModel().txIdInfoType)
        viewModel.sendAction(DepositCryptoUiAction.OnDepositSubmit)
        await("the result screen") { events.any { it is LooseState.Navigation } }
        // single also proves there was exactly one navigation. The route carries the coin and the
        // network layer.
        assertEquals(NavRoutes.Wallet.DepositCryptoResultRoute("USDT", "TRC20"), (events.single { it is LooseState.Navigation } as LooseState.Navigation).route)
        // compareTo ignores scale. Exactly the 40 paid is credited.
        assertEquals(0, BigDecimal("40").compareTo(backend.store.wallet.total(user.id, "USDT")))
    }
}
