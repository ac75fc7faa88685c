package com.cytario.internalTransfer.presentation

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.security
import backend.totp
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

/**
 * The internal transfer in the app's root graph: the coin's balance, a receiver and an amount typed, confirm, the
 * details sheet accepted, the second factor's authenticator code: the receiver holds the amount and the result opens.
 */
@RunWith(RobolectricTestRunner::class)
class InternalTransferRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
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
    fun aTransferTypedOnTheScreenIsSentWithTheSecondFactorsCode() {
        val user = backend.store.register("09125550821", "98")
        val receiver = backend.store.register("09125550822", "98")
        backend.store.security(user).apply { google = true; googleSecret = "JBSWY3DPEHPK3PXP" }
        backend.store.wallet.credit(user.id, "USDT", BigDecimal("50"))
        markOnline(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val navHost = compose.showRootGraph(NavRoutes.Wallet.InternalTransferRoute("USDT"))
        waitUntil { compose.onAllNodes(hasText("50", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(receiver.mobile)
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("25")
        compose.onAllNodes(hasText(app.getString(R.string.confirm)) and hasClickAction()).onFirst().performClick()
        val accept = hasText(app.getString(R.string.acceptAndContinue)) and hasClickAction()
        waitUntil { compose.onAllNodes(accept).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(accept).onFirst().performClick()
        waitUntil { navHost.currentBackStackEntry?.destination?.hasRoute<NavRoutes.TwoFa.TwoFaRoute>() == true }
        waitUntil { compose.onAllNodes(hasTestTag("twoFa:otp")).fetchSemanticsNodes().isNotEmpty() }
        // The full code submits itself.
        compose.onNodeWithTag("twoFa:otp").performTextInput(totp("JBSWY3DPEHPK3PXP", System.currentTimeMillis() / 30_000))
        waitUntil { navHost.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.InternalTransferResultRoute>() == true }
        assertEquals(0, BigDecimal("25").compareTo(backend.store.wallet.available(receiver.id, "USDT")))
    }
}
