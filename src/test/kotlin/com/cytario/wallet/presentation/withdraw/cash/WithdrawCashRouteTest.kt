/*
 * Drives a Toman withdrawal through the root graph's screens while the trade password is required
 * for every action, then checks what the Backend recorded. The Backend user gets a password, the
 * all-actions flag, a balance and one bank account. The session goes into prefs, and the
 * two-factor state is pushed into a view model's userUtil before the withdraw route opens. The
 * confirm sheet, then the password sheet, must each appear before the result route does.
 */
package com.cytario.wallet.presentation.withdraw.cash

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.chain
import backend.security
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.model.Actions
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.navigation.NavRoutes
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaVM
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Withdraw Toman in the app's root graph: the withdraw hub's Toman side, an amount typed, the confirm
 * sheet, the trade password asked for every action: the bank account is paid and the result opens.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawCashRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    /**
     * The getter fetches the application again on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Built on first use, inside a test, after the application exists.
     */
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        // Clears the session this test wrote before the Backend stops. The final idle runs
        // whatever is still posted on the main looper.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every poll of the rule's 60-second wait first drains the main looper, so work posted there
     * runs between checks.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /**
     * Takes a string resource id and waits for a clickable node with exactly that text. When
     * several such nodes show, it clicks the last one found.
     */
    private fun click(text: Int) {
        val node = hasText(app.getString(text)) and hasClickAction()
        waitUntil { compose.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(node).onLast().performClick()
    }

    @Test
    fun aWithdrawalConfirmedWithTheTradePasswordPaysTheBankAccount() {
        // This password is the one typed into the password sheet later.
        val user = backend.store.register("09125550861", "98").also { it.password = "Secret-123" }
        // With this flag set, the withdrawal has to pass the password sheet.
        backend.store.security(user).passwordForAllActions = true
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("1000000"))
        backend.store.chain.addBankAccount(user.id, "Melli", "IR820170000000123456789012")
        markOnline(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // The password setting, as the start loads it into the user's state.
        ViewModelProvider(compose.activity)[VerifyGoogleTwoFaVM::class.java].userUtil
            .updateTwoFaStatus(TwoFaStatus(actions = Actions(true, null, null, null), lastLogin = null, settings = null))
        // showRootGraph returns the nav controller, whose current back stack entry the route
        // checks below read.
        val navHost = compose.showRootGraph(NavRoutes.Wallet.WithdrawScreenRoute(startLeft = true))
        waitUntil { compose.onAllNodes(hasText("IR820170000000123456789012", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The first editable node is the amount field.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("300000")
        // This class sets no tall screen qualifier, so the button is scrolled into view before the
        // click.
        compose.onAllNodes(hasText(app.getString(R.string.requestWithdraw)) and hasClickAction()).onFirst().performScrollTo().performClick()
        // The confirm sheet: what reaches the account, less the fee; then the password sheet takes its place.
        waitUntil { compose.onAllNodes(hasText("295,000", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        click(R.string.acceptAndRequest)
        // The password sheet is its own destination, so the wait is on the back stack rather than
        // on text.
        waitUntil { navHost.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.EnterPasswordBottomSheetRoute>() == true }
        // With the sheet open, the last editable node is its password field, while the amount
        // field stays first.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Secret-123")
        click(R.string.confirmPass)
        waitUntil { navHost.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.WithdrawCashResultScreenRoute>() == true }
        // single() fails unless exactly one withdrawal was recorded. compareTo ignores BigDecimal
        // scale, which equals would not. The record holds the full 300,000 typed, not the 295,000
        // paid out.
        assertEquals(0, BigDecimal("300000").compareTo(backend.store.chain.tomanWithdrawals.single().amount))
        // 1,000,000 minus 300,000 leaves 700,000 available.
        assertEquals(0, BigDecimal("700000").compareTo(backend.store.wallet.available(user.id, "IRT")))
    }
}
