/*
 * Checks that the OTC tab's view model lists a user's orders and filters them by coin. setUp
 * starts a fresh Backend, registers a user, seeds two orders and stores that user's bearer token.
 * It then builds the real client chain down to GetOrderListUseCase. All of this must be in place
 * before the test builds OTCTabViewModel, because the view model starts loading without any
 * action. awaitUntil polls the view model's state while running main-looper work, so posted
 * results land between checks.
 */
package com.garlania.bit24.presentation.otcTab

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.OtcOrder
import backend.otc
import cash.bit24.app.AppModule
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.domain.util.UtilModule
import com.cytario.data.remote.network.NetworkModule
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.data.source.OTCRemoteDataSourceImpl
import com.cytario.services.lite.otc.domain.usecase.GetOrderListUseCase
import com.cytario.util.common.network.NetworkConnectionUtil
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The orders history's OTC tab view model against the stand-in: the user's lite orders, filtered by coin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OTCTabViewModelTest {
    /**
     * Replaced in every setUp and stopped in tearDown, so no orders or users carry over between
     * tests.
     */
    private lateinit var backend: Backend
    private lateinit var useCase: GetOrderListUseCase

    @Before
    fun setUp() {
        backend = Backend().start()
        val user = backend.store.register("09120000006", "98")
        // Seconds since the epoch; both orders share this timestamp, so their times do not decide
        // the order the list shows them in.
        val now = System.currentTimeMillis() / 1000
        backend.store.otc.orders += OtcOrder(1, user.id, true, "BTC", "IRT", BigDecimal("0.001"), BigDecimal("3600000"), BigDecimal("3600000000"), now)
        // A non-BTC order, so filtering on BTC has one order to drop.
        backend.store.otc.orders += OtcOrder(2, user.id, false, "ETH", "USDT", BigDecimal("0.5"), BigDecimal("1500"), BigDecimal("3000"), now)
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's default network has no internet capability; the app asks for it before each call.
        markOnline(context)
        val json = AppModule().provideJson()
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(context), json) }
        // The token is written before the user util and client below are built from these prefs.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        val userUtil = UtilModule().let {
            it.provideUserUtil(prefs, it.provideProtoDataStore(context, json), CoroutineScope(Dispatchers.IO))
        }
        val client = NetworkModule.provideBotHttpClient(json, userUtil, context)
        // Api service, then remote data source, then repository, then use case;
        // NetworkConnectionUtil is the check that markOnline satisfies.
        useCase = GetOrderListUseCase(OTCRepositoryImpl(OTCRemoteDataSourceImpl(OTCApiServiceImpl(client), NetworkConnectionUtil(context))))
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Polls for up to ten seconds until the state has a uiModel and done returns true; a null
     * uiModel counts as not done. Each pass runs queued main-looper tasks, then sleeps 10 ms so
     * IO-thread work can finish. On timeout, check throws IllegalStateException carrying the
     * current state.
     */
    private fun OTCTabViewModel.awaitUntil(done: OTCTabUiModel.() -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (currentState().uiModel?.done() != true) {
            check(System.currentTimeMillis() < end) { "timed out at ${currentState()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun listsTheUsersOrdersAndFiltersThemByCoin() {
        val viewModel = OTCTabViewModel(useCase)
        // Waits for both conditions, because the item count can reach 2 while a load is still
        // marked as running.
        viewModel.awaitUntil { pagingState.items.size == 2 && !pagingState.isLoading }
        assertEquals(listOf("ETH", "BTC"), viewModel.currentState().uiModel!!.pagingState.items.map { it.baseSymbol })

        // Choosing a coin starts again from the first page with only that coin's orders.
        viewModel.sendAction(OTCTabUiAction.OnCoinSelected("BTC"))
        // Waits for the selected coin and the reloaded list together; the selection can show
        // before the filtered page arrives.
        viewModel.awaitUntil { selectedCoinSymbol == "BTC" && pagingState.items.size == 1 }
        assertEquals("1", viewModel.currentState().uiModel!!.pagingState.items.single().orderId)
        assertTrue(viewModel.currentState().uiModel!!.hasFilters)
    }
}
