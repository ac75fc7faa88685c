/*
 * Seeds the local Backend with a registered user and one dual investment whose id is 7. It also
 * marks the app online and stores that user's bearer token and logged-in flag in the app's
 * preferences. A first MainActivity supplies a HistoryViewModel whose navigation events are
 * collected on a main-thread scope. Asking it to open investment 7 must yield exactly one
 * InvestmentHistoryDetails route. A second MainActivity, started with that route's investmentId as
 * an intent extra, supplies the InvestmentHistoryDetailsViewModel, and the test polls it until it
 * shows investment 7 with its amount, coin and profits.
 */
package com.cytario.dual_investment.presentation

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.DualInvestmentRecord
import backend.dualInvestments
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.dual_investment.presentation.history.HistoryUiAction
import com.cytario.dual_investment.presentation.history.HistoryViewModel
import com.cytario.dual_investment.presentation.historyDetails.InvestmentHistoryDetailsViewModel
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A dual investment history item's details: the history's item opens the details route with its
 * id, and the details view model (the app's Hilt graph, the route's id) shows that investment from
 * the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DualHistoryDetailsTest {
    private val backend = Backend().start()
    /**
     * Main.immediate starts collectors at once on the main thread, which under Robolectric is the
     * test thread, so no navigation sent right after launch is missed.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        // Cancelled first, so the collector stops before the looper is drained and the backend
        // stops.
        scope.cancel()
        // MainActivity is built without a Compose rule: run what Compose left posted on the main
        // looper, which Robolectric's reset would drop (wedging later Compose tests).
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Each round advances the main looper's clock by 50 ms and sleeps 20 ms of real time so
     * background requests to the backend can finish. It fails with the given description after 60
     * seconds of wall time.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun aHistoryItemOpensItsDetails() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register("09120000082", "98")
        val d = backend.store.dualInvestments
        // The id 7 must match the one sent with NavigateToDetails and the one checked in the
        // details. The amount is 0.1 at BTC's current price, timestamped now in epoch seconds.
        d.records += DualInvestmentRecord(7, user.id, d.offers(11, 1).first(), BigDecimal("0.1"), d.price("BTC"), System.currentTimeMillis() / 1000)
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)

        // Reused for the second activity, so both start the same way and differ only in the extra.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val history = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java, launcher).create().get())[HistoryViewModel::class.java]
        val routes = mutableListOf<NavRoutes>()
        // Only Navigation events are kept; other loose states are ignored.
        scope.launch { history.looseStateFlow.collect { (it as? LooseState.Navigation)?.let { nav -> routes += nav.route } } }
        history.sendAction(HistoryUiAction.NavigateToDetails(7))
        await("the details route") { routes.isNotEmpty() }
        // single() fails if more than one route was emitted, and the cast fails if the route is
        // not the details route.
        val route = routes.single() as NavRoutes.DualInvestment.InvestmentHistoryDetails

        val intent = Intent(launcher).putExtras(bundleOf("investmentId" to route.investmentId))
        val details = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java, intent).create().get())[InvestmentHistoryDetailsViewModel::class.java]
        await("the investment's details") { details.uiState.value.uiModel?.investmentDetails != null }
        val investment = details.uiState.value.uiModel!!.investmentDetails!!
        // The values are compared as a list, so the id must equal the Int 7 and the amount the
        // string "0.1".
        assertEquals(listOf(7, "0.1", "BTC"), listOf(investment.id, investment.amount, investment.baseCoin?.symbol))
        assertEquals(2, investment.profits?.size)
    }
}
