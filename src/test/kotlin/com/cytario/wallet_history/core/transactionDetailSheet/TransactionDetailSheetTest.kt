package com.cytario.wallet_history.core.transactionDetailSheet

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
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
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.wallet_history.navigation.walletHistoryGraph
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * The transaction detail sheet, opened from a row of the main wallet's history (the app's Hilt
 * graph building its view model, the stand-in answering): it shows the clicked change's code,
 * type, signed amount and status.
 */
@RunWith(RobolectricTestRunner::class)
// Hosted in MainActivity (its content replaced by the wallet history graph), so the detail sheet's
// dialog, whose context is the host activity, finds Hilt's view model as it does in the app.
class TransactionDetailSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private fun signIn(mobile: String): Pair<MainActivity, Long> {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register(mobile, "98")
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        return compose.activity to user.id
    }

    private fun openHistory(activity: MainActivity) = compose.runOnUiThread { activity.setContent {
        CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
            ApplyBit24Theme(darkMode = false) {
                val navController = rememberNavController()
                CompositionLocalProvider(LocalNavController provides navController) {
                    NavHost(navController, startDestination = NavRoutes.WalletHistory.WalletHistoryDestination) {
                        walletHistoryGraph()
                    }
                }
            }
        }
    } }

    private fun count(matcher: SemanticsMatcher) = compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().size
    private fun shown(matcher: SemanticsMatcher) = count(matcher) > 0

    /** The details button of the history's row of [coin] (the all tab's only row of that coin). */
    private fun openRowOf(coin: String) {
        val button = hasClickAction() and hasAnySibling(hasText("($coin)", substring = true))
        compose.waitUntil(60_000) { shown(button) }
        compose.onAllNodes(button, useUnmergedTree = true)[0].performClick()
    }

    @Test
    fun aRowOpensItsTransactionsDetail() {
        val (activity, userId) = signIn("09120000171")
        backend.store.wallet.credit(userId, "BTC", BigDecimal("0.5"))
        backend.store.ledger.record(userId, "BTC", BigDecimal("0.5"), "deposit", "3", "Deposit from blockchain network")
        backend.store.ledger.record(userId, "USDT", BigDecimal("-12"), "withdraw", "10", "Withdraw to blockchain network")
        val withdrawal = backend.store.ledger.entries.last().id
        openHistory(activity)

        compose.waitUntil(60_000) { shown(hasText("(BTC)", substring = true)) }
        val badges = count(hasText("Done"))
        openRowOf("USDT")
        compose.waitUntil(60_000) { shown(hasText("TX$withdrawal")) }
        // An outgoing change is signed "-", with its coin; its status is the server's.
        compose.waitUntil(60_000) { shown(hasText("- 12 USDT", substring = true)) }
        check(shown(hasText("Transaction code")))
        // The sheet's status badge beside the rows' ones.
        check(count(hasText("Done")) == badges + 1)
    }

    /** An incoming change still in progress: signed "+", the badge says so. */
    @Test
    fun anIncomingChangeInProgressIsSignedPlusAndShowsItsStatus() {
        val (activity, userId) = signIn("09120000172")
        backend.store.ledger.record(userId, "BTC", BigDecimal("0.25"), "deposit", "3", "Deposit from blockchain network", done = false)
        val deposit = backend.store.ledger.entries.last().id
        openHistory(activity)

        openRowOf("BTC")
        compose.waitUntil(60_000) { shown(hasText("TX$deposit")) }
        compose.waitUntil(60_000) { shown(hasText("+ 0.25 BTC", substring = true)) }
        check(count(hasText("In progress")) == 2)
    }

    private fun waitFor(done: () -> Boolean) = compose.waitUntil(60_000) {
        // The sheet's close after a cancel waits a second on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** A button of [text] (its text merged into the clickable node). */
    private fun button(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty()

    /** A withdrawal in progress: the sheet's cancel asks for confirmation, and accepting returns its amount to the wallet. */
    @Test
    fun aWithdrawalInProgressIsCancelledAfterItsConfirmation() {
        val (activity, userId) = signIn("09120000173")
        val wallet = backend.store.wallet
        wallet.credit(userId, "USDT", BigDecimal("100"))
        wallet.debit(userId, "USDT", BigDecimal("12"))
        backend.store.ledger.record(userId, "USDT", BigDecimal("-12"), "withdraw", "10", "Withdraw to blockchain network", done = false)
        val withdrawal = backend.store.ledger.entries.last()
        openHistory(activity)

        openRowOf("USDT")
        waitFor { button("Cancel and return crypto to wallet") }
        compose.onAllNodes(hasText("Cancel and return crypto to wallet") and hasClickAction())[0].performClick()
        // The confirmation shows the withdrawal's amount before it is cancelled.
        waitFor { button("Accept and cancel withdraw") }
        check(shown(hasText("12 USDT", substring = true)))
        check(!withdrawal.cancelled)
        compose.onAllNodes(hasText("Accept and cancel withdraw") and hasClickAction())[0].performClick()
        waitFor { withdrawal.cancelled && !shown(hasText("Accept and cancel withdraw")) }
        check(wallet.available(userId, "USDT").compareTo(BigDecimal("100")) == 0)
    }

    /** A withdrawal cancelled from the withdraw tab's sheet: the tab reloads and its row shows the withdrawal cancelled. */
    @Test
    fun theWithdrawTabShowsAWithdrawalCancelledFromItsSheet() {
        val (activity, userId) = signIn("09120000175")
        val wallet = backend.store.wallet
        wallet.credit(userId, "USDT", BigDecimal("100"))
        wallet.debit(userId, "USDT", BigDecimal("12"))
        backend.store.ledger.record(userId, "USDT", BigDecimal("-12"), "withdraw", "10", "Withdraw to blockchain network", done = false)
        val withdrawal = backend.store.ledger.entries.last()
        openHistory(activity)

        compose.waitUntil(60_000) { shown(hasText("(USDT)", substring = true)) }
        compose.onNodeWithText("Withdraw").performClick()
        compose.waitForIdle()
        openRowOf("USDT")
        waitFor { button("Cancel and return crypto to wallet") }
        compose.onAllNodes(hasText("Cancel and return crypto to wallet") and hasClickAction())[0].performClick()
        waitFor { button("Accept and cancel withdraw") }
        compose.onAllNodes(hasText("Accept and cancel withdraw") and hasClickAction())[0].performClick()
        waitFor { withdrawal.cancelled }
        waitFor { shown(hasText("Cancelled")) }
    }

    /** A withdrawal cancelled elsewhere meanwhile: the server refuses, the confirmation stays and nothing is returned twice. */
    @Test
    fun aRefusedCancelKeepsTheConfirmationOpen() {
        val (activity, userId) = signIn("09120000174")
        val wallet = backend.store.wallet
        wallet.credit(userId, "USDT", BigDecimal("100"))
        wallet.debit(userId, "USDT", BigDecimal("12"))
        backend.store.ledger.record(userId, "USDT", BigDecimal("-12"), "withdraw", "10", "Withdraw to blockchain network", done = false)
        val withdrawal = backend.store.ledger.entries.last()
        openHistory(activity)

        openRowOf("USDT")
        waitFor { button("Cancel and return crypto to wallet") }
        compose.onAllNodes(hasText("Cancel and return crypto to wallet") and hasClickAction())[0].performClick()
        waitFor { button("Accept and cancel withdraw") }
        withdrawal.cancelled = true
        compose.onAllNodes(hasText("Accept and cancel withdraw") and hasClickAction())[0].performClick()
        // The refusal gives the button back (no loading) and the dialog stays.
        waitFor { button("Accept and cancel withdraw") }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        check(shown(hasText("Accept and cancel withdraw")))
        check(wallet.available(userId, "USDT").compareTo(BigDecimal("88")) == 0)
    }

    /** Before the cancel lookup has filled the history detail, the confirmation's rows show "-", not the text null, in their order. */
    @Test
    fun theConfirmationRowsShowADashForMissingValuesInTheirOrder() {
        val rows = TransactionDetailUiModel(false, null, null, ViewState.Content, ViewState.Content).detailRows
        check(rows.values.toList() == listOf("(-) -", "- -", "-", "- -", "- -")) { rows.toString() }
        check(rows.keys.toList() == listOf(R.string.cryptoNameWithColon, R.string.amountWithColon, R.string.receiveTypeWithColon, R.string.feeWithColon, R.string.yourNetReceivingAmountWithColon))
    }
}
