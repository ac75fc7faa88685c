/*
 * Drives the investment wallet history against a Backend that each test starts, with the user
 * signed in by writing a bearer token and a logged-in flag into shared preferences. The first test
 * seeds a real investment through the backend's dual investment store. It then sets the wallet
 * history graph as MainActivity's content, navigates to the investment route, and checks rows and
 * the detail sheet through semantics queries. The second test never composes: it reads the
 * screen's view model from the activity's ViewModelProvider and checks its paging items after each
 * filter action. Both tests keep the same order: sign in, seed data, then set content or fetch the
 * view model.
 */
package com.cytario.wallet_history.presentation.investment

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.dualInvestments
import backend.investmentLedger
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.wallet_history.navigation.walletHistoryGraph
import com.cytario.wallet_history.presentation.investment.util.InvestmentTransactionType
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The investment wallet's history (its route in the wallet history graph, the app's Hilt graph, the
 * stand-in answering): an investment made lists its transfer in and its start, newest first, a
 * row's details open the detail sheet, and the type and coin filters narrow the list.
 */
@RunWith(RobolectricTestRunner::class)
// Hosted in MainActivity, whose Hilt graph the detail sheet's view model needs.
class InvestmentWalletHistoryTest {
    /**
     * The rule launches MainActivity before the test body runs, so signIn can hand back
     * compose.activity straight away.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Started in a field initializer, so JUnit's fresh instance per test gives each test its own
     * backend, and tearDown stops it.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Polls done every 20 ms until it holds, and fails with the given description after 60
     * seconds; it needs no composition, so it suits the test that only reads a view model.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Robolectric's main looper is paused, so without this idle any state update posted to
            // the main thread would never run and done would stay false until the timeout.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Registers the user, marks the app online and stores the session through the preference
     * wrapper that SharedPrefModule builds with AppModule's Json. It returns the already launched
     * activity with the new user's id.
     */
    private fun signIn(mobile: String): Pair<MainActivity, Long> {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register(mobile, "98")
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        return compose.activity to user.id
    }

    /** A "buy low" investment of 50 USDT in BTC's first term, made through the stand-in's dual investment. */
    private fun invest(userId: Long, amount: String) {
        val d = backend.store.dualInvestments
        backend.store.wallet.credit(userId, "USDT", BigDecimal(amount))
        // The wallet is credited with the same amount just before investing, and the investment
        // uses the first offer the store lists for arguments 11 and 2.
        d.invest(userId, d.offers(11, 2).first(), BigDecimal(amount))
    }

    @Test
    fun anInvestmentIsListedAndARowOpensItsDetail() {
        val (activity, userId) = signIn("09120000191")
        invest(userId, "50")
        // The id of the last ledger entry the investment recorded; the detail sheet shows it with
        // the IN prefix, which the final wait looks for.
        val start = backend.store.investmentLedger.entries.last().id
        // setContent replaces the activity's screen with only the wallet history graph and must
        // run on the UI thread.
        compose.runOnUiThread { activity.setContent {
            // Supplying the activity as view model store owner makes the screens take their view
            // models from the activity's store.
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.WalletHistory.WalletHistoryDestination) {
                            walletHistoryGraph()
                        }
                        // LaunchedEffect(Unit) runs once after the first composition, pushing the
                        // investment route on top of the start destination.
                        LaunchedEffect(Unit) { navController.navigate(NavRoutes.WalletHistory.InvestmentWalletHistory) }
                    }
                }
            }
        } }
        // Waits for the loaded list; after that the counts are exact: one transfer row, one "- 50"
        // and one "+ 50".
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Start investment")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodes(hasText("Transfer from main wallet")).fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodes(hasText("- 50", substring = true)).fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodes(hasText("+ 50", substring = true)).fetchSemanticsNodes().size)

        // The newest row (the investment's start) comes first; its details button opens the sheet.
        val button = hasClickAction() and hasAnySibling(hasText("USDT", substring = true))
        // The unmerged tree lets the button be matched apart from its row's merged semantics;
        // index 0 is the first, newest row.
        compose.onAllNodes(button, useUnmergedTree = true)[0].performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("IN$start"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The type filter sends the type's code, the coin filter the symbol; clearing them lists all again. */
    @Test
    fun theTypeAndCoinFiltersNarrowTheList() {
        val (activity, userId) = signIn("09120000192")
        val ledger = backend.store.investmentLedger
        // Recorded in this order, the list reads newest first: the -30 entry (shown as "30"), then
        // 100, then 1.
        ledger.record(userId, "BTC", BigDecimal("1"), "investment", "1", "Transfer from main wallet")
        ledger.record(userId, "USDT", BigDecimal("100"), "investment", "1", "Transfer from main wallet")
        ledger.record(userId, "USDT", BigDecimal("-30"), "investment", "4", "Start investment")
        // Fetches the same instance the screen would use from the activity's store; no content is
        // set, yet the view model loads its first page by itself.
        val viewModel = ViewModelProvider(activity)[InvestmentWalletHistoryViewModel::class.java]
        // Null while there is no ui model or while a page is loading, so a wait cannot match a
        // list mid-refresh.
        fun values() = viewModel.currentState().uiModel?.pagingState?.let { p -> p.items.map { it.value }.takeUnless { p.isLoading } }
        await("every entry") { values() == listOf("30", "100", "1") }
        viewModel.sendAction(InvestmentWalletHistoryUiAction.OnTransferTypeClicked(InvestmentTransactionType.StartInvestment))
        // Only the -30 entry was recorded as a start.
        await("the investments started") { values() == listOf("30") }
        viewModel.sendAction(InvestmentWalletHistoryUiAction.OnTransferTypeClicked(InvestmentTransactionType.TransferFromMainWallet))
        // The new type replaces the previous type, so the two transfers in return.
        await("the transfers in") { values() == listOf("100", "1") }
        viewModel.sendAction(InvestmentWalletHistoryUiAction.OnCoinSelected("BTC"))
        // The coin filter stacks on the type filter: of the two transfers in, only the BTC one, 1,
        // remains.
        await("BTC transfers in") { values() == listOf("1") }
        viewModel.sendAction(InvestmentWalletHistoryUiAction.OnDeclineAllFilters)
        // Declining clears both the type and the coin, restoring all three entries in their first
        // order.
        await("every entry again") { values() == listOf("30", "100", "1") }
    }
}
