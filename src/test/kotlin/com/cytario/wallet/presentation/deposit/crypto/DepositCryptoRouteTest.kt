/*
 * Drives the crypto deposit through the real MainActivity and its root navigation graph, against a
 * backend started for this test. It signs a registered user in by writing a token and the login
 * flag into the app's preferences. It opens the deposit route, taps USDT and then a TRC20 network,
 * and waits for the user's address on that network. It then pays 25 to that address on the
 * backend's chain, enters the returned tx id and taps the enter button. It checks that navigation
 * reached the result route and that the backend credited 25 USDT.
 */
package com.cytario.wallet.presentation.deposit.crypto

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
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

/** Deposit crypto in the app's root graph: the deposit's coin list, USDT, the TRC20 network: its address shown; a paid tx id entered is credited and opens the result. */
@RunWith(RobolectricTestRunner::class)
class DepositCryptoRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * JUnit builds a fresh instance for each test, so each test gets its own backend and store,
     * which tearDown stops.
     */
    private val backend = Backend().start()
    /**
     * A getter, so the application context is fetched on each use rather than captured when the
     * test is constructed.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        // Undoes the sign-in that the test wrote, before the backend goes away.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        // Runs whatever the app posted to the paused main looper while shutting down.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each poll first runs the tasks pending on Robolectric's main looper, because the app's
     * posted work would not run while the test thread waits. compose.waitUntil throws after 60,000
     * ms.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    @Test
    fun aCoinAndNetworkPickedShowTheAddressAndAPaidTxIdIsCredited() {
        val user = backend.store.register("09125550831", "98")
        markOnline(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // The returned nav host is kept so the final route can be checked.
        val navHost = compose.showRootGraph(NavRoutes.Wallet.DepositScreenRoute())
        waitUntil { compose.onAllNodes(hasText("USDT")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("USDT")).onFirst().performClick()
        // The match is on a substring, so any label containing TRC20 qualifies, and onFirst takes
        // the first one.
        waitUntil { compose.onAllNodes(hasText("TRC20", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("TRC20", substring = true)).onFirst().performClick()
        // single throws unless the backend defines exactly one USDT network on TRC20.
        val trc20 = backend.store.chain.networks.single { it.coin == "USDT" && it.layer == "TRC20" }
        // The address the backend assigns this user on that network is what the screen must show.
        val address = backend.store.chain.address(user.id, trc20)
        waitUntil { compose.onAllNodes(hasText(address)).fetchSemanticsNodes().isNotEmpty() }

        // send returns the payment's tx id. The last editable field on screen is taken to be the
        // tx id field.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(backend.store.chain.send(trc20, address, BigDecimal("25")))
        // Matching both the text and a click action skips plain labels that carry the same string.
        compose.onAllNodes(hasText(app.getString(R.string.enter)) and hasClickAction()).onLast().performClick()
        // A null back-stack entry counts as not there yet, so the wait keeps polling.
        waitUntil { navHost.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.DepositCryptoResultRoute>() == true }
        // compareTo ignores scale, whereas BigDecimal.equals would treat 25 and 25.00 as
        // different.
        assertEquals(0, BigDecimal("25").compareTo(backend.store.wallet.total(user.id, "USDT")))
    }
}
