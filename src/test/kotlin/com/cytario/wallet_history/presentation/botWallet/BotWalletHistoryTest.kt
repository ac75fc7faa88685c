/*
 * Tests the bots' wallet history against a local Backend in two ways. The first replaces
 * MainActivity's content with the wallet history graph and navigates to the bots' route. It checks
 * one row per seeded transfer with signed amounts and opens the BTC row's detail. The second skips
 * the screen and drives BotWalletHistoryViewModel through the activity's ViewModelProvider. It
 * sends the direction, coin and clear-filter actions and polls the listed values after each one.
 * Both sign in by saving a Backend token and the logged-in flag in the app's preferences before
 * the history loads.
 */
package com.cytario.wallet_history.presentation.botWallet

import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.botLedger
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.wallet_history.navigation.walletHistoryGraph
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bots' wallet history (its route in the wallet history graph, the app's Hilt graph, the
 * stand-in answering): the transfers from and to the main wallet, newest first, a row's detail,
 * and the direction and coin filters.
 */
@RunWith(RobolectricTestRunner::class)
// Hosted in MainActivity (its content replaced by the wallet history graph), so the detail sheet's
// dialog, whose context is the host activity, finds Hilt's view model as it does in the app.
class BotWalletHistoryTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * idle() runs only what is already due on the main looper without moving its clock. The 20 ms
     * sleep gives other threads time to answer. It fails naming the step after 60 s.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Returns the compose rule's running activity and the new user's id. The preferences are
     * written before the history is shown or its view model is created.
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

    @Test
    fun theBotWalletsTransfersAreListedAndARowOpensItsDetail() {
        val (activity, userId) = signIn("09120000181")
        backend.store.botLedger.record(userId, "USDT", BigDecimal("100"), "bot", "0", "From main wallet")
        backend.store.botLedger.record(userId, "BTC", BigDecimal("-0.01"), "bot", "1", "To main wallet")
        // The id of the last recorded entry, the BTC transfer out. Its detail is expected to show
        // BT followed by this id.
        val out = backend.store.botLedger.entries.last().id
        // The new content provides the activity as both the view model store owner and the
        // context. That way the history's view models and the detail sheet's dialog resolve from
        // the activity.
        compose.runOnUiThread { activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.WalletHistory.WalletHistoryDestination) {
                            walletHistoryGraph()
                        }
                        // Navigates once, after the first composition, because the graph starts at
                        // the wallet history destination, not the bots' route.
                        LaunchedEffect(Unit) { navController.navigate(NavRoutes.WalletHistory.BotWalletHistory) }
                    }
                }
            }
        } }
        // The transfer-out text marks the list as loaded. The counts of one then show each
        // transfer listed once, with its amount signed by direction.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("To main wallet")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodes(hasText("From main wallet")).fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodes(hasText("- 0.01")).fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodes(hasText("+ 100")).fetchSemanticsNodes().size)

        // The clickable node that has a sibling containing "(BTC)", looked up in the unmerged
        // tree; the first match opens the BTC transfer's detail.
        val button = hasClickAction() and hasAnySibling(hasText("(BTC)", substring = true))
        compose.onAllNodes(button, useUnmergedTree = true)[0].performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("BT$out"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The direction filter sends the side (out of the bots' wallet only), the coin filter the symbol; clearing them lists all again. */
    @Test
    fun theDirectionAndCoinFiltersNarrowTheList() {
        val (activity, userId) = signIn("09120000182")
        val ledger = backend.store.botLedger
        ledger.record(userId, "BTC", BigDecimal("1"), "bot", "0", "From main wallet")
        ledger.record(userId, "USDT", BigDecimal("100"), "bot", "0", "From main wallet")
        ledger.record(userId, "USDT", BigDecimal("-30"), "bot", "1", "To main wallet")
        // Taken from the activity's ViewModelProvider, so the view model is driven directly by
        // actions rather than by taps.
        val viewModel = ViewModelProvider(activity)[BotWalletHistoryViewModel::class.java]
        // Gives the listed values, or null while the page is loading or before a model exists. A
        // wait therefore never matches a list that is still changing.
        fun values() = viewModel.currentState().uiModel?.pagingState?.let { p -> p.items.map { it.value }.takeUnless { p.isLoading } }
        // Newest first: the entries recorded as 1, 100 and -30 come back as 30, 100, 1, without
        // signs.
        await("every transfer") { values() == listOf("30", "100", "1") }
        // Output leaves only the -30 transfer to the main wallet.
        viewModel.sendAction(BotWalletHistoryUiAction.OnTransferTypeClicked(BotTransferType.Output))
        await("the transfers out") { values() == listOf("30") }
        // Input replaces Output rather than adding to it, so only the two transfers in remain,
        // newest first.
        viewModel.sendAction(BotWalletHistoryUiAction.OnTransferTypeClicked(BotTransferType.Input))
        await("the transfers in") { values() == listOf("100", "1") }
        // The coin filter combines with Input, leaving only the BTC transfer in.
        viewModel.sendAction(BotWalletHistoryUiAction.OnCoinSelected("BTC"))
        await("BTC transfers in") { values() == listOf("1") }
        // Clearing all filters brings back the full list in the same newest-first order.
        viewModel.sendAction(BotWalletHistoryUiAction.OnDeclineAllFilters)
        await("every transfer again") { values() == listOf("30", "100", "1") }
    }
}
