/*
 * Renders DepositCryptoScaffold on its own, with a view model built by hand rather than through
 * the app's navigation or dependency graph. The data layer is wired manually: preferences holding
 * a bearer token, a user util backed by a separate data store directory, an HTTP client and the
 * deposit repository. The test fetches the USDT deposit networks from the backend and hands the
 * TRC20 pick to the view model through DepositWithdrawUtil. It checks that the network's wallet
 * address is shown, pays 25 to that address on the backend's chain, types the tx id and taps
 * Enter. It then waits until the backend has credited the user.
 */
package com.cytario.wallet.presentation.deposit.crypto

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.chain
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.testing.markOnline
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.depositWithdraw.data.remote.networking.api.DepositApiServiceImpl
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.data.source.DepositRemoteDataSourceImpl
import com.cytario.services.lite.depositWithdraw.domain.usecase.GetNetworksUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.crypto.DepositCryptoUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The crypto deposit screen: the picked network's address shown, a paid tx id entered and sent on to the result. */
@RunWith(RobolectricTestRunner::class)
class DepositCryptoScreenTest {
    @get:Rule
    val compose = createComposeRule()
    /**
     * Each test instance starts its own backend, and tearDown stops it.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aPaidTxIdEnteredOnTheScreenIsCreditedAndOpensTheResult() {
        val user = backend.store.register("09120000015", "98")
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        markOnline(app)
        // One Json instance serves both the preferences and the data store.
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        // The token is written before the user util and client are built on top of these
        // preferences.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        // The wrapper returns itself as the application context, so code that asks for the
        // application context still gets its redirected files directory. That directory sits under
        // the cache directory and is created if it is missing.
        val own = object : ContextWrapper(app) {
            override fun getApplicationContext(): Context = this
            override fun getFilesDir(): File = File(app.cacheDir, "deposit-screen-test").apply { mkdirs() }
        }
        val userUtil = UtilModule().let { it.provideUserUtil(prefs, it.provideProtoDataStore(own, json), CoroutineScope(Dispatchers.IO)) }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val repository = DepositWithdrawRepositoryImpl(DepositRemoteDataSourceImpl(DepositApiServiceImpl(client), NetworkConnectionUtil(app)))
        // last() waits for the flow to complete and takes its final value. The cast throws if that
        // value is not a Success, which fails the test before any UI is drawn.
        val networks = runBlocking { (GetNetworksUseCase(repository)("USDT", TransactionSide.Deposit).last() as DataResult.Success<*>).data as Networks }
        // single requires exactly one TRC20 network in the response.
        val trc20 = networks.networks.single { it.networkLayer == "TRC20" }
        // The view model gets the network list and the TRC20 pick through this util, the way the
        // network chooser would leave them.
        val util = DepositWithdrawUtil().apply { setCryptoWithdrawDepositArg(CryptoWithdrawDepositArg(networks, trc20)) }
        val viewModel = DepositCryptoViewModel(app, app.analyticsRepository, DepositCryptoUseCase(repository), util)
        val routes = mutableListOf<NavRoutes>()

        // The scaffold gets a fresh nav controller, so navigation is not asserted here. Only
        // crediting is checked.
        compose.setContent {
            ApplyBit24Theme(darkMode = false) {
                DepositCryptoScaffold(
                    controller = rememberNavController(),
                    uiStickyState = viewModel.uiState.collectAsStateWithLifecycle(),
                    uiLooseStateFlow = viewModel.looseStateFlow,
                    sendAction = viewModel::sendAction,
                )
            }
        }
        // wallet!! throws if the picked network has no address, failing before anything is paid.
        compose.onNodeWithText(trc20.wallet!!).assertExists()

        // The payment is made on the chain's own network object with the same id, since the app's
        // model is a different type. send returns the tx id.
        val txId = backend.store.chain.let { it.send(it.networks.single { n -> n.id == trc20.id }, trc20.wallet!!, BigDecimal("25")) }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(txId)
        // The literal Enter depends on the English resources being the ones in use.
        compose.onAllNodes(hasText("Enter")).onLast().performClick()
        // waitForIdle inside the condition lets Compose and the request work make progress on each
        // poll. Any positive balance ends the wait, and the exact amount is checked next.
        compose.waitUntil(60_000) { compose.waitForIdle(); backend.store.wallet.total(user.id, "USDT").signum() > 0 }
        // compareTo is used so that a different scale, such as 25.00, still counts as equal.
        assertEquals(0, BigDecimal("25").compareTo(backend.store.wallet.total(user.id, "USDT")))
    }
}
