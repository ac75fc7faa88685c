/*
 * Signs a user in through the prefs and starts the root graph at the internal transfer result
 * route. It clicks the wallet history button and waits for two things: the back stack's current
 * destination must have the WalletHistoryDestination route, and the history screen's "all" text
 * must show.
 */
package com.cytario.internalTransfer

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The internal transfer's result in the app's root graph: its wallet history button opens the
 * main wallet's history (WalletHistoryDestination).
 */
@RunWith(RobolectricTestRunner::class)
class InternalTransferResultTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Lazy, so it is built on first use, after the application exists.
     */
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    @Test
    fun theWalletHistoryButtonOpensTheMainWalletsHistory() {
        val user = backend.store.register("09125550801", "98")
        markOnline(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // The result screen gets its values from the route's arguments; no transfer is made in the
        // backend.
        val route = NavRoutes.Wallet.InternalTransferResultRoute("09125550802", "5", "1403/09/24", "USDT")
        val navHost = compose.showRootGraph(route)
        // Matching both the text and a click action picks the button, not plain text with the same
        // words.
        waitUntil { compose.onAllNodes(hasText(app.getString(R.string.walletHistory)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(app.getString(R.string.walletHistory)) and hasClickAction()).performClick()
        // hasRoute checks the current destination against the route class.
        waitUntil { navHost.currentBackStackEntry?.destination?.hasRoute<NavRoutes.WalletHistory.WalletHistoryDestination>() == true }
        // The route alone does not mean the screen has drawn, so this also waits for its content.
        waitUntil { compose.onAllNodes(hasText(app.getString(R.string.all))).fetchSemanticsNodes().isNotEmpty() }
    }
}
