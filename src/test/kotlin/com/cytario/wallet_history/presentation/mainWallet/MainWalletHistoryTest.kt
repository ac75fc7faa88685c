/*
 * Tests the main wallet history's tabs at two levels. One test renders the wallet history graph in
 * a compose rule and reads the rows. The others take each tab's view model from a MainActivity
 * built by Robolectric and read its paging state after actions. signIn writes the session before
 * creating that activity, and entries go into the Backend's ledger before any content or view
 * model exists, so the first load already includes them.
 */
package com.cytario.wallet_history.presentation.mainWallet

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ledger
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
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.AllHistoryTabUiAction
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.AllHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositHistoryTabUiAction
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositTransactionType
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferHistoryTabUiAction
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawHistoryTabUiAction
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawHistoryTabViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import com.cytario.core.ui.viewmodel.BaseViewModel
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main wallet's history, its view models from the app's Hilt graph and the stand-in answering:
 * the all tab lists the user's balance changes newest first, and pages through a longer history.
 */
@RunWith(RobolectricTestRunner::class)
class MainWalletHistoryTest {
    /**
     * A plain compose rule with its own host; MainActivity is built separately in signIn and only
     * lends its view model store and context.
     */
    @get:Rule
    val compose = createComposeRule()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Polls every 20 ms, idling the paused main looper so view model updates posted there can run;
     * it fails after 60 seconds with the given description.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun signIn(mobile: String): Pair<MainActivity, Long> {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register(mobile, "98")
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // create() runs only onCreate; the activity then serves as view model store owner for both
        // the composition and ViewModelProvider.
        return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).create().get() to user.id
    }

    @Test
    fun theAllTabListsTheBalanceChanges() {
        val (activity, userId) = signIn("09120000141")
        // Balance and history are written separately: credit and debit move the wallet, and record
        // writes the line the tab lists.
        backend.store.wallet.credit(userId, "BTC", BigDecimal("0.5"))
        backend.store.ledger.record(userId, "BTC", BigDecimal("0.5"), "deposit", "3", "Deposit from blockchain network")
        backend.store.wallet.debit(userId, "BTC", BigDecimal("0.2"))
        // A negative record is expected to show as "- 0.2", the positive one as "+ 0.5".
        backend.store.ledger.record(userId, "BTC", BigDecimal("-0.2"), "withdraw", "10", "Withdraw to blockchain network")

        // Assigned inside the composition, so it cannot be initialised here.
        lateinit var navController: NavHostController
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.WalletHistory.WalletHistoryDestination) {
                            walletHistoryGraph()
                        }
                    }
                }
            }
        }
        // Waiting for the withdrawal line means the list has loaded, so the counts below are
        // exact.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Withdraw to blockchain network")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Deposit from blockchain network")).fetchSemanticsNodes().let { assertEquals(1, it.size) }
        compose.onAllNodes(hasText("+ 0.5")).fetchSemanticsNodes().let { assertEquals(1, it.size) }
        compose.onAllNodes(hasText("- 0.2")).fetchSemanticsNodes().let { assertEquals(1, it.size) }
        // The deposit tab lists the deposit alone.
        compose.onNodeWithText("Deposit").performClick()
        // Both conditions must hold together: the withdrawal gone and the deposit shown once.
        compose.waitUntil(60_000) {
            compose.onAllNodes(hasText("- 0.2")).fetchSemanticsNodes().isEmpty() && compose.onAllNodes(hasText("+ 0.5")).fetchSemanticsNodes().size == 1
        }
    }

    /** 25 changes: the first page holds the newest 20, the next request the other 5, and then the list has reached its end. */
    @Test
    fun theAllTabPagesThroughALongHistory() {
        val (activity, userId) = signIn("09120000142")
        // Amounts 1 to 25 in recording order, so newest first the list runs 25 down to 1.
        repeat(25) { backend.store.ledger.record(userId, "USDT", BigDecimal(it + 1), "deposit", "3", "Deposit from blockchain network") }
        val viewModel = ViewModelProvider(activity)[AllHistoryTabViewModel::class.java]
        fun paging() = viewModel.currentState().uiModel!!.pagingState
        // A first page of 20 holds 25 down to 6, and endReached is still false.
        await("the first page") { paging().items.size == 20 }
        assertEquals("25", paging().items.first().value)
        assertTrue(!paging().endReached)
        // GetOrders asks for the next page, which appends the remaining 5.
        viewModel.sendAction(AllHistoryTabUiAction.GetOrders)
        // Waiting on size 25 and not loading shows the page was appended, not replacing the first
        // 20.
        await("the second page") { paging().items.size == 25 && !paging().isLoading }
        assertEquals("1", paging().items.last().value)
        // With 5 items short of a page size, the view model marks the end reached.
        assertTrue(paging().endReached)
    }

    /**
     * Each tab asks for its own group and maps its filter to the request: the deposit tab's type
     * (a bank deposit is not a blockchain one), the withdraw tab's type and status, the transfer
     * tab's direction.
     */
    @Test
    fun eachTabListsItsGroupAndAppliesItsFilter() {
        val (activity, userId) = signIn("09120000143")
        val ledger = backend.store.ledger
        // Five entries across three groups: two deposits, one withdrawal and two transfers, which
        // the tabs must keep apart.
        ledger.record(userId, "IRT", BigDecimal("1000000"), "deposit", "1", "Deposit from bank")
        ledger.record(userId, "BTC", BigDecimal("0.3"), "deposit", "3", "Deposit from blockchain network")
        ledger.record(userId, "BTC", BigDecimal("-0.1"), "withdraw", "10", "Withdraw to blockchain network")
        ledger.record(userId, "USDT", BigDecimal("7"), "transfer", "6", "Internal transfer")
        ledger.record(userId, "USDT", BigDecimal("-2"), "transfer", "11", "Internal transfer")
        val provider = ViewModelProvider(activity)
        // Generic over each tab's ui model type: rows maps the model to its displayed values, and
        // the result is null until the first ui model arrives.
        fun <M : com.cytario.core.ui.viewmodel.UiModel> values(vm: BaseViewModel<M, *, *>, rows: (M) -> List<String>): List<String>? =
            vm.currentState().uiModel?.let(rows)

        // Each view model is created on first access through the provider and then loads its own
        // group.
        val deposits = provider[DepositHistoryTabViewModel::class.java]
        // Newest first: 0.3 before 1000000; the withdrawal and transfers are absent.
        await("the deposits") { values(deposits) { m -> m.pagingState.items.map { it.value } } == listOf("0.3", "1000000") }
        deposits.sendAction(DepositHistoryTabUiAction.OnSelectedOrderStatus(DepositTransactionType.DepositFromBank))
        // The bank type drops the blockchain deposit.
        await("the bank deposits") { values(deposits) { m -> m.pagingState.items.map { it.value } } == listOf("1000000") }

        val withdrawals = provider[WithdrawHistoryTabViewModel::class.java]
        // The -0.1 withdrawal is listed as "0.1".
        await("the withdrawals") { values(withdrawals) { m -> m.pagingState.items.map { it.value } } == listOf("0.1") }
        withdrawals.sendAction(WithdrawHistoryTabUiAction.OnSelectedFilters(WithdrawTransactionType.Crypto, WithdrawStatus.InProgress))
        // Crypto with in-progress status matches nothing, so the paging state becomes empty rather
        // than keeping the old row.
        await("no withdrawal in progress") { withdrawals.currentState().uiModel?.pagingState?.isEmpty == true }
        withdrawals.sendAction(WithdrawHistoryTabUiAction.OnSelectedFilters(WithdrawTransactionType.Crypto, WithdrawStatus.Done))
        // The same withdrawal returns once the status is done.
        await("the done crypto withdrawal") { values(withdrawals) { m -> m.pagingState.items.map { it.value } } == listOf("0.1") }

        val transfers = provider[TransferHistoryTabViewModel::class.java]
        // Newest first: the -2 transfer, shown as "2", then 7.
        await("the transfers") { values(transfers) { m -> m.pagingState.items.map { it.value } } == listOf("2", "7") }
        transfers.sendAction(TransferHistoryTabUiAction.OnSelectedTransferType(TransferType.Decrease))
        // Decrease keeps only the outgoing -2 transfer.
        await("the outgoing transfer") { values(transfers) { m -> m.pagingState.items.map { it.value } } == listOf("2") }
    }
}
