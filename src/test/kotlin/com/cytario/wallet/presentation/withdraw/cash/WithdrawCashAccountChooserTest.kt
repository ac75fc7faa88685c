/*
 * Checks that picking a second bank account in the Toman withdrawal's chooser replaces the default
 * account in the form's account field. The user, a balance and two accounts go into the Backend
 * store, then the token and the login flag go into prefs. Only after that does the root graph open
 * on the withdraw route.
 */
package com.cytario.wallet.presentation.withdraw.cash

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Kyc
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
import java.math.BigDecimal
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Toman withdrawal's account, changed in the bank account chooser (the withdraw hub's Toman
 * side in the app's root graph, the stand-in answering): the account picked is the form's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class WithdrawCashAccountChooserTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * JUnit builds a new test instance for each test method, so each test starts its own Backend,
     * and tearDown stops it.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Waits up to 60 seconds. useUnmergedTree also finds text held by a child node that Compose
     * merges into its clickable parent.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun anotherAccountPickedInTheChooserIsTheWithdrawalsAccount() {
        val app = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
        val mobile = "09120000194"
        val user = backend.store.register(mobile, "98")
        // The kyc map is keyed by mobile number and is written while the account store is locked.
        synchronized(backend.store.account) { backend.store.account.kyc[mobile] = Kyc(7, "Accepted") }
        backend.store.wallet.credit(user.id, "IRT", BigDecimal("1000000"))
        // Two accounts give the chooser another one to pick. The field starts on Melli, the first
        // one added.
        backend.store.chain.addBankAccount(user.id, "Melli", "IR820170000000123456789012")
        backend.store.chain.addBankAccount(user.id, "Mellat", "IR120120000000444455556666")
        markOnline(app)
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        // The stored value keeps the Bearer scheme prefix. Together with isLoggedIn it is the
        // session the app starts with.
        prefs.putString("token", "Bearer " + backend.store.issueToken(user))
        prefs.putBoolean("isLoggedIn", true)
        // startLeft = true opens the withdraw hub on its Toman side.
        compose.showRootGraph(NavRoutes.Wallet.WithdrawScreenRoute(startLeft = true))
        // The form takes the default account first; its field opens the chooser.
        val field = hasText("IR820170000000123456789012 - Melli") and hasClickAction()
        compose.waitUntil(60_000) { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(field)[0].performClick()
        // The spaced text "IR 12 0120" appears in neither stored IBAN, so it can only match the
        // chooser's grouped listing of the Mellat account.
        waitForText("IR 12 0120")
        compose.onAllNodes(hasClickAction() and hasText("IR 12 0120", substring = true))[0].performClick()
        // The field now holds Mellat in the same "IBAN - bank" form the default account had.
        waitForText("IR120120000000444455556666 - Mellat")
    }
}
