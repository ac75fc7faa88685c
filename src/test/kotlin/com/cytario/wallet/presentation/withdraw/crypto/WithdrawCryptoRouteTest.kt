/*
 * Drives a USDT withdrawal on the TRC20 network through the root graph's withdraw screen and
 * checks the amount the Backend records after the fee. The user has only a 100 USDT balance, with
 * no password or KYC set. The session is written to prefs before the route opens and cleared in
 * tearDown. Every wait drains Robolectric's main looper between polls.
 */
package com.cytario.wallet.presentation.withdraw.crypto

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.chain
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Withdraw crypto in the app's root graph: the withdraw's coin list, USDT, TRC20, the form filled, the confirm sheet: sent less the fee, the result opens. */
@RunWith(RobolectricTestRunner::class)
class WithdrawCryptoRouteTest {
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
        // Clears this test's session before the Backend stops, then runs whatever is still posted
        // on the main looper.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    @Test
    fun aWithdrawalTypedOnTheScreenSendsTheCoinLessTheFee() {
        val user = backend.store.register("09125550841", "98")
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("100"))
        markOnline(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // Without startLeft, the withdraw screen opens on its coin list.
        val navHost = compose.showRootGraph(NavRoutes.Wallet.WithdrawScreenRoute())
        waitUntil { compose.onAllNodes(hasText("USDT")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("USDT")).onFirst().performClick()
        waitUntil { compose.onAllNodes(hasText("TRC20", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The network row matches on a substring because TRC20 sits inside longer text.
        compose.onAllNodes(hasText("TRC20", substring = true)).onFirst().performClick()
        // The form's editable fields: the amount, then the address.
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 2 }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("40")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("T0123456789abcdef")
        // No tall screen qualifier is set here, so the button is scrolled into view first.
        compose.onAllNodes(hasText(app.getString(R.string.requestWithdraw)) and hasClickAction()).onFirst().performScrollTo().performClick()
        val confirm = hasText(app.getString(R.string.confirm)) and hasClickAction()
        waitUntil { compose.onAllNodes(confirm).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(confirm).onLast().performClick() // the sheet's button, under its title
        // Waits until the nav controller's current entry is the crypto result route.
        waitUntil { navHost.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.WithdrawCryptoResultRoute>() == true }
        // 40 typed, 39 recorded: this record holds what is sent after the fee. The Toman record
        // keeps the full typed amount instead.
        assertEquals(0, BigDecimal("39").compareTo(backend.store.chain.withdrawals.single().amount))
    }
}
