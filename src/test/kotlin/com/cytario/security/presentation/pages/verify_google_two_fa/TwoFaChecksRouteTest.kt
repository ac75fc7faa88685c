/*
 * Walks two money-moving flows in MainActivity's root graph for a user with Google Authenticator
 * on. Each test checks that its flow reaches its result route only after the authenticator's code
 * is typed on TwoFaRoute. The code comes from totp over the same secret stored in the backend, for
 * the current 30-second step. open saves a session, marks the app online, loads the splash data
 * and shows the root graph at the given route. The assertions read the backend store directly.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Kyc
import backend.SavedAddress
import backend.account
import backend.chain
import backend.security
import backend.totp
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.MainActivityUiAction
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The authenticator's code asked before money leaves, in the app's root graph for a user with Google
 * Authenticator on, the stand-in answering: a crypto withdrawal to an address picked from the
 * form's address book (off the whitelist), and an internal transfer; each made once the code is
 * given, its result shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class TwoFaChecksRouteTest {
    /**
     * The activity rule launches MainActivity, whose view model open asks for the splash data.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Built on first use, in open or in tearDown.
     */
    private val prefs by lazy { appPrefs(app) }
    /**
     * The backend and totp share this secret, so a code computed for the current time step is one
     * the backend accepts.
     */
    private val secret = "JBFHX9CSUMMI2IFV"
    /**
     * The credited 100 USDT is the balance the internal transfer test waits to see before it fills
     * the form.
     */
    private val user = backend.store.register("09125550871", "98").also {
        backend.store.security(it).apply { google = true; googleSecret = secret }
        backend.store.wallet.credit(it.id, "USDT", BigDecimal("100"))
    }

    @After
    fun tearDown() {
        // Empties the saved token and the logged-in flag and stops the backend, then runs whatever
        // is left on the main looper.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits up to 60 seconds, advancing the main looper by 50 ms of Robolectric time before each
     * check.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun waitFor(matcher: SemanticsMatcher) = waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /** [start] in the root graph for the signed-in user, once the app's start data (the 2FA settings) is in. */
    private fun open(start: NavRoutes): NavHostController {
        // Stores the backend-issued token with the user's id before any screen is shown.
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        markOnline(app)
        val activity = compose.activity
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        return compose.showRootGraph(start)
    }

    /** The 2FA step: the authenticator's six digits send it. */
    private fun authenticatorCode(nav: NavHostController) {
        // Waits for the nav controller to reach TwoFaRoute, then for the input tagged "twoFa:otp".
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.TwoFa.TwoFaRoute>() == true }
        waitFor(hasTestTag("twoFa:otp") and hasSetTextAction())
        // Milliseconds divided by 30_000 give the current time step; its six digits are typed with
        // no button press.
        compose.onNode(hasTestTag("twoFa:otp") and hasSetTextAction()).performTextInput(totp(secret, System.currentTimeMillis() / 30_000))
    }

    @Test
    fun aWithdrawalToAnAddressPickedFromTheBookIsSentOnceTheAuthenticatorsCodeIsGiven() {
        // The withdrawal test alone sets an accepted KYC record for the user's mobile, changing
        // the account store under its lock.
        synchronized(backend.store.account) { backend.store.account.kyc[user.mobile] = Kyc(7, "Accepted") }
        // The saved entry for USDT on TRC20 is what the form's address book offers; it is not on
        // the whitelist.
        backend.store.chain.addressBook += SavedAddress(backend.store.nextId(), user.id, "Exchange wallet", "USDT", "TRC20", "T00000000000000aa")
        val nav = open(NavRoutes.Wallet.WithdrawScreenRoute())
        waitFor(hasText("USDT"))
        // Picks the first USDT node and then the first node mentioning TRC20.
        compose.onAllNodes(hasText("USDT")).onFirst().performClick()
        waitFor(hasText("TRC20", substring = true))
        compose.onAllNodes(hasText("TRC20", substring = true)).onFirst().performClick()
        waitFor(hasSetTextAction())
        // The amount 40 goes into the first input field of the form.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("40")
        // The address field's address book icon: the saved address picked.
        val book = hasContentDescription("Icon") and hasClickAction()
        waitFor(book)
        compose.onAllNodes(book).onFirst().performScrollTo().performClick()
        waitFor(hasText("Exchange wallet") and hasClickAction())
        compose.onNode(hasText("Exchange wallet") and hasClickAction()).performClick()
        // The picked entry is shown as its name followed by its address.
        waitFor(hasText("Exchange wallet T00000000000000aa"))
        compose.onAllNodes(hasText(app.getString(R.string.requestWithdraw)) and hasClickAction()).onFirst().performScrollTo().performClick()
        val confirm = hasText(app.getString(R.string.confirm)) and hasClickAction()
        waitFor(confirm)
        // The last confirm node is taken, the one on the step that opens after requesting the
        // withdrawal.
        compose.onAllNodes(confirm).onLast().performClick()
        authenticatorCode(nav)
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.Wallet.WithdrawCryptoResultRoute>() == true }
        // single() also fails unless exactly one withdrawal was recorded.
        assertEquals("T00000000000000aa", backend.store.chain.withdrawals.single().address)
    }

    @Test
    fun anInternalTransferIsMadeOnceTheAuthenticatorsCodeIsGiven() {
        val receiver = backend.store.register("09125550872", "98")
        // Opens the transfer form for USDT directly, without going through the wallet tabs.
        val nav = open(NavRoutes.Wallet.InternalTransferRoute("USDT"))
        // The 100 balance on screen shows the form has its data before input starts.
        waitFor(hasText("100", substring = true))
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(receiver.mobile)
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("25")
        compose.onAllNodes(hasText(app.getString(R.string.confirm)) and hasClickAction()).onFirst().performClick()
        val accept = hasText(app.getString(R.string.acceptAndContinue)) and hasClickAction()
        waitFor(accept)
        compose.onAllNodes(accept).onFirst().performClick()
        authenticatorCode(nav)
        waitUntil { nav.currentDestination?.hasRoute<NavRoutes.Wallet.InternalTransferResultRoute>() == true }
        // compareTo ignores the scale, so 25 and 25.00 count as equal.
        assertEquals(0, BigDecimal("25").compareTo(backend.store.wallet.available(receiver.id, "USDT")))
    }
}
