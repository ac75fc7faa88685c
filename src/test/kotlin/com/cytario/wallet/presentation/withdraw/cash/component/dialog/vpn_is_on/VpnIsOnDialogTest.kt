/*
 * Checks two flows for a user whose requests the Backend treats as coming through a VPN. In the
 * Toman withdrawal, Compose drives the screens: an amount is typed and the request pressed, the
 * warning's dialog route shows, and dismissing it returns to the form with no debit and no
 * withdrawal recorded. In the gateway deposit, the test drives the view model directly and
 * collects its events on a main-thread scope, expecting a single navigation to the warning and no
 * gateway payment. Both tests first call signIn, which fills the Backend store and prefs.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.dialog.vpn_is_on

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.BankCard
import backend.Kyc
import backend.User
import backend.account
import backend.chain
import backend.wallet
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The warning that a VPN is on: the stand-in sees the user's requests come from outside Iran, so the
 * Toman withdrawal (the withdraw hub's Toman side, in the app's root graph) shows the warning in
 * place of the confirm sheet, and the gateway deposit does not open its payment details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class VpnIsOnDialogTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    /**
     * Main.immediate runs the collector on the main thread, which the tests advance by idling the
     * looper. tearDown cancels the scope before the Backend stops.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    /** A signed-in, accepted user with 1,000,000 Toman, a bank account and a card, whose requests come through a VPN. */
    private fun signIn(mobile: String): User {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val user = backend.store.register(mobile, "98")
        // Both account maps are keyed by mobile number and are written under one lock on the
        // account store.
        synchronized(backend.store.account) {
            backend.store.account.kyc[mobile] = Kyc(7, "Accepted")
            // The card is the gateway deposit's selectedCard, which the deposit test waits for.
            backend.store.account.bankCards[mobile] = mutableListOf(BankCard("77", "Melli", "6037991234567893", true))
        }
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("1000000"))
        backend.store.chain.addBankAccount(user.id, "Melli", "IR820170000000123456789012")
        // Adding the user's id to viaVpn is the only VPN-specific step here.
        backend.store.chain.viaVpn += user.id
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        return user
    }

    /**
     * Substring match on the merged tree, waiting up to 60 seconds.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun withAVpnOnTheTomanWithdrawalShowsTheWarningAndWithdrawsNothing() {
        val user = signIn("09120000061")
        val activity = compose.activity
        // The returned nav controller is read below for the current destination.
        val navController = compose.showRootGraph(NavRoutes.Wallet.WithdrawScreenRoute(startLeft = true))
        // The Toman side's form, once the balance and the bank account have loaded.
        waitForText("1,000,000")
        waitForText("IR820170000000123456789012")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("300000")
        // onNodeWithText needs exactly one node with this text.
        compose.onNodeWithText(activity.getString(R.string.requestWithdraw)).performClick()

        waitForText(activity.getString(R.string.stopVpn))
        compose.onNodeWithText(activity.getString(R.string.iranianIpNeedForBit24)).assertExists()
        // The warning is a destination of its own, shown where the confirm sheet would otherwise
        // open.
        assertTrue(navController.currentDestination!!.hasRoute(NavRoutes.Wallet.VpnIsOnDialogRoute::class))

        // "Understood" closes the warning and leaves the form; nothing was withdrawn.
        compose.onNodeWithText(activity.getString(R.string.understood)).performClick()
        // Waits until the warning's text has left the tree before the destination is read.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(activity.getString(R.string.stopVpn))).fetchSemanticsNodes().isEmpty() }
        assertTrue(navController.currentDestination!!.hasRoute(NavRoutes.Wallet.WithdrawScreenRoute::class))
        // The balance is untouched and no Toman withdrawal was recorded.
        assertEquals(0, BigDecimal("1000000").compareTo(backend.store.wallet.available(user.id, "IRT")))
        assertTrue(backend.store.chain.tomanWithdrawals.isEmpty())
    }

    @Test
    fun withAVpnOnTheGatewayDepositShowsTheWarningInsteadOfThePaymentDetails() {
        signIn("09120000062")
        val activity = compose.activity
        // The deposit view model is taken from the activity's own store and driven without its
        // screen.
        val form = ViewModelProvider(activity)[DepositOnlineGatewayScreenViewModel::class.java]
        // Collecting starts at once, so every event sent after this is kept in order.
        val events = mutableListOf<LooseState<*>>().also { list -> scope.launch { form.looseStateFlow.collect { list += it } } }
        // One deadline covers both polling loops below, 60 seconds in total.
        val end = System.currentTimeMillis() + 60_000
        // Polls every 20 ms, idling the main looper each time, until the deposit status and the
        // card have both loaded.
        while (form.currentModel().depositStatus == null || form.currentModel().selectedCard == null) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the deposit status and the card" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // For this user the loaded status reports iranIp as false.
        assertEquals(false, form.currentModel().depositStatus?.iranIp)
        // Chooses a preset amount so that IncreaseBalance has something to request.
        form.sendAction(DepositOnlineGatewayScreenUiActions.SelectDefaultPrice(0))
        form.sendAction(DepositOnlineGatewayScreenUiActions.IncreaseBalance)
        while (events.isEmpty()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the warning" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() fails unless the warning's navigation is the one and only event.
        assertEquals(NavRoutes.Wallet.VpnIsOnDialogRoute, (events.single() as LooseState.Navigation).route)
        // No gateway payment was created.
        assertTrue(backend.store.chain.gatewayPayments.isEmpty())
    }
}
