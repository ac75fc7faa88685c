/*
 * Runs one online-gateway Toman deposit through MainActivity's real Compose UI. The test seeds the
 * Backend's store with a user, a balance and a card, and writes the issued token into the app's
 * prefs so the app opens signed in. It then taps through the amount, the form and the payment
 * sheet. Reading the link from the started VIEW intent over HTTP makes the payment, and the test
 * itself then navigates the returned controller to the result screen.
 */
package com.cytario.wallet.presentation.deposit.cash

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BankCard
import backend.account
import backend.wallet
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import ir.myter.bit24.R
import java.math.BigDecimal
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Deposit Toman through the online gateway in the app's root graph: a preset amount, the payment details
 * sheet adding the gateway's fee, the gateway's page (the stand-in's) paid, and its return link's result.
 */
@RunWith(RobolectricTestRunner::class)
class DepositOnlineGatewayRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * JUnit builds this class once for each test, so each test gets its own Backend, which
     * tearDown stops.
     */
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Lazy, so the prefs are opened on first use in the test or in tearDown, once the application
     * exists.
     */
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        // Clears the session this test wrote so it cannot leak into a later test.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for up to 60 seconds. Each poll first drains the main looper, so coroutine and Compose
     * work posted there runs before the condition is read.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aPresetAmountPaidAtTheGatewayWithItsFeeCreditsTheTomanBalance() {
        val user = backend.store.register("09125550871", "98")
        // Starts with 10,000 Toman, so after paying 500,000 the balance checked below is 10,000 +
        // 500,000 = 510,000.
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("10000"))
        // Adds one card, id 77, flagged true, which the form shows as "number - bank".
        synchronized(backend.store.account) { backend.store.account.bankCards[user.mobile] = mutableListOf(BankCard("77", "Melli", "6037991234567893", true)) }
        markOnline(app)
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        val navHost = compose.showRootGraph(NavRoutes.Wallet.DepositScreenRoute(transfer = true, cashDepositType = CashDepositType.OnlineGateway))
        waitUntil { shown("6037991234567893 - Melli") }
        // More than one clickable node can read 500,000, so the test takes the last one and
        // scrolls it into view before tapping.
        compose.onAllNodes(hasText("500,000") and hasClickAction()).onLast().performScrollTo().performClick()
        // The form's button (the method's tab above it has the same words).
        compose.onAllNodes(hasText(app.getString(R.string.depositWithOnlinePayment)) and hasClickAction()).onLast().performScrollTo().performClick()
        // The payment details: the amount plus the gateway's fee is what the card pays.
        waitUntil { shown("501,200") }
        compose.onAllNodes(hasText(app.getString(R.string.confirmAndPay)) and hasClickAction()).onLast().performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link's scheme is dropped and the rest is appended to the Backend's address, so the
        // link's host becomes the first path segment of the request.
        val link = opened.data.toString()
        // The user pays on the gateway's page, whose return link opens the app's result (MainActivity's deep link).
        val page = URL(backend.address + "/" + link.removePrefix("https://")).readText()
        assertEquals(true, page.contains("exchange://exchange.example/wallet/payment/"))
        // compareTo ignores scale. The 1,200 fee (501,200 − 500,000) is paid by the card but not
        // credited.
        assertEquals(0, BigDecimal("510000").compareTo(backend.store.wallet.available(user.id, "IRT")))
        // NavController must be driven on the main thread; the test navigates to the result itself
        // instead of following the deep link.
        compose.runOnUiThread { navHost.navigate(NavRoutes.Wallet.OnlineGatewayPaymentResultScreenRoute(isSuccessful = true)) }
        waitUntil { shown(app.getString(R.string.successfulOnlineGatewayDeposit)) && shown("500,000") }
        assertEquals(true, navHost.currentBackStackEntry?.destination?.hasRoute<NavRoutes.Wallet.OnlineGatewayPaymentResultScreenRoute>())
    }
}
