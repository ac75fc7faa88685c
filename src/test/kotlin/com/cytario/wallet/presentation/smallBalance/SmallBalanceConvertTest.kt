/*
 * Exercises the small-balance conversion at view-model level, with Robolectric running a plain
 * Application instead of the app's own class. The test seeds BTC, ETH and USDT balances and checks
 * that the list view model shows only the two small ones, with BTC worth 360000 Toman. It then
 * runs the dialog view model's convert-all and checks that it navigates back with true. After
 * that, ETH is empty, IRT holds 540,000 and USDT keeps 100. A second convert-all, with nothing
 * small left, must end in an error state.
 */
package com.cytario.wallet.presentation.smallBalance

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.data.source.OTCRemoteDataSourceImpl
import com.cytario.services.lite.otc.domain.usecase.GetSmallBalanceListUseCase
import com.cytario.services.lite.otc.domain.usecase.SellAllSmallBalancesUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning.ConvertAllAssetWarningDialogUiActions
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning.ConvertAllAssetWarningDialogViewModel
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Convert small balances to Toman: the list, then all of them, through the screen's and the dialog's view models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmallBalanceConvertTest {
    /**
     * Each test instance starts its own backend, and tearDown stops it.
     */
    private val backend = Backend().start()
    /**
     * Collectors launched here start at once on the main thread. tearDown cancels them.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    /**
     * Polls every 20 ms and idles the main looper between checks. check throws, naming the awaited
     * thing, once 60 s have passed.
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
    fun smallBalancesAreListedAndSoldForTomanAtThePrice() {
        val user = backend.store.register("09120000006", "98")
        val wallet = backend.store.wallet
        wallet.credit(user.id, "BTC", BigDecimal("0.0001")) // 6 USDT, 360,000 Toman: small
        wallet.credit(user.id, "ETH", BigDecimal("0.001")) // 3 USDT, 180,000 Toman: small
        wallet.credit(user.id, "USDT", BigDecimal("100")) // 6,000,000 Toman: not small
        val app = ApplicationProvider.getApplicationContext<Application>()
        markOnline(app)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), json) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        // The data store here is built on the application context itself, not on a redirected
        // wrapper.
        val userUtil = UtilModule().let { it.provideUserUtil(prefs, it.provideProtoDataStore(app, json), CoroutineScope(Dispatchers.IO)) }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, app)
        val repository = OTCRepositoryImpl(OTCRemoteDataSourceImpl(OTCApiServiceImpl(client), NetworkConnectionUtil(app)))

        // No action is sent before the await, so the wait relies on the list loading by itself
        // after construction.
        val list = SmallBalanceScreenViewModel(GetSmallBalanceListUseCase(repository))
        // Exactly two rows are expected: BTC and ETH, with USDT excluded.
        await("the small balances") { list.currentModel().pagingState.items.size == 2 }
        val btc = list.currentModel().pagingState.items.single { it.symbol == "BTC" }
        // The Toman value is a plain digit string: 0.0001 BTC gives 360000.
        assertEquals("360000", btc.availableInIrt)
        assertTrue(list.currentModel().pagingState.items.none { it.symbol == "USDT" })

        // All of them (one coin's convert is clicked in SmallBalanceRouteTest): BTC and ETH go, USDT stays, and the dialog returns true to the list.
        val all = ConvertAllAssetWarningDialogViewModel(SellAllSmallBalancesUseCase(repository))
        val allEvents = mutableListOf<LooseState<*>>()
        scope.launch { all.looseStateFlow.collect { allEvents += it } }
        all.sendAction(ConvertAllAssetWarningDialogUiActions.Convert)
        // Only the NavigateResultBack event is awaited. Other loose events may also be recorded.
        await("the result back") { allEvents.any { it is LooseState.NavigateResultBack<*> } }
        // single fails if the dialog sent back more than one result.
        assertEquals(true, (allEvents.single { it is LooseState.NavigateResultBack<*> } as LooseState.NavigateResultBack<*>).result)
        // BTC is not checked on its own; the IRT total below covers it.
        assertEquals(0, wallet.total(user.id, "ETH").signum())
        // 360,000 for the BTC plus 180,000 for the ETH gives 540,000 Toman.
        assertEquals(0, BigDecimal("540000").compareTo(wallet.total(user.id, "IRT")))
        assertEquals(0, BigDecimal("100").compareTo(wallet.total(user.id, "USDT")))

        // Nothing small is left: a second "convert all" fails and shows the server's message.
        all.sendAction(ConvertAllAssetWarningDialogUiActions.Convert)
        // The failure shows up on the dialog's sticky state, not as a loose event.
        await("the error") { all.uiState.value is com.cytario.core.ui.viewmodel.StickyState.Error }
    }
}
