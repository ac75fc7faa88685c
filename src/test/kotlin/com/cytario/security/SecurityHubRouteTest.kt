package com.cytario.security

import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.Kyc
import backend.SavedAddress
import backend.account
import backend.chain
import backend.wallet
import backend.security
import backend.totp
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.main.mainActivity.MainActivityUiAction
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.core.navigation.NavRoutes
import com.cytario.security.presentation.pages.security_settings.SecuritySettingsViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The security settings hub in the app's root graph (the profile menu's security row opens it), a
 * signed-in user and the stand-in answering, each item reached by its own control on the hub:
 * Google Authenticator set up from its card; the SMS login confirmation turned on and off with the
 * mobile's code; Google's login confirmation turned off from its switch with the mobile's and the
 * authenticator's codes; the password changed from its card (withdrawals then wait); the advanced
 * settings' safe withdrawal turned on through the authenticator's code, and their address book (an
 * address added through the authenticator's code, the list filtered).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SecurityHubRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }
    private val user = backend.store.register("09125550821", "98").also { it.password = "Secret123" }

    @After
    fun tearDown() {
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The main looper's clock moves with the wait.
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun waitFor(matcher: SemanticsMatcher) = waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun text(id: Int) = hasText(app.getString(id))

    /** The hub for the signed-in user, the app's start data (the user and the 2FA settings) asked for. */
    private fun openHub(): NavHostController {
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        markOnline(app)
        val activity = compose.activity
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        val nav = compose.showRootGraph(NavRoutes.SecuritySettings.SecuritySettingsDestination)
        // The hub is drawn once the SMS card's badge (always active) shows; its 2FA settings may come later.
        waitFor(text(R.string.active))
        return nav
    }

    private fun NavHostController.waitForRoute(check: (NavHostController) -> Boolean) = waitUntil { check(this) }

    private fun type(tag: String, code: String) {
        waitFor(hasTestTag(tag) and hasSetTextAction())
        compose.onNode(hasTestTag(tag) and hasSetTextAction()).performTextInput(code)
    }

    /**
     * The hub's login confirmations as loaded: a switch clicked before they are in acts on the
     * defaults (all off), and the load then overwrites its change.
     */
    private fun loginConfirmations(nav: NavHostController) =
        ViewModelProvider(nav.getBackStackEntry<NavRoutes.SecuritySettings.SecuritySettingsDestination>())[SecuritySettingsViewModel::class.java].currentModel().securityActionsState

    /** A switch (the hub's login confirmation rows hold one each). */
    private val switch = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)

    @Test
    fun googleAuthenticatorIsSetUpFromItsCardAndTheCardShowsItActive() {
        val nav = openHub()
        val google = hasAnyAncestor(hasTestTag("securitySettings:google"))
        compose.onNode(text(R.string.enable) and google).performClick()
        waitFor(hasTestTag("downloadGoogleAuth:next"))
        compose.onNode(hasTestTag("downloadGoogleAuth:next")).performClick()
        // The secret step shows the user's own secret (its QR code holds the same).
        waitUntil { backend.store.security(user).googleSecret?.let { compose.onAllNodes(hasText(it, substring = true)).fetchSemanticsNodes().isNotEmpty() } == true }
        val secret = backend.store.security(user).googleSecret!!
        compose.onNode(hasTestTag("googleSupportCode:next")).performClick()
        waitUntil { backend.store.otps.containsKey("security:" + user.mobile) }
        type("googleCode:sms", backend.store.otps.getValue("security:" + user.mobile))
        type("googleCode:otp", totp(secret, System.currentTimeMillis() / 30_000))
        compose.onNode(hasTestTag("googleCode:confirm")).performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.SecuritySettings.SecuritySettingsDestination>() == true }
        waitFor(text(R.string.active) and google)
        assertTrue(backend.store.security(user).google)
    }

    @Test
    fun theSmsLoginConfirmationGoesOnFromItsSwitchAndOffWithTheMobilesCode() {
        user.email = "sara@mail.example"
        backend.store.security(user).apply { loginSms = false; loginEmail = true }
        val nav = openHub()
        // The login confirmations' switches: SMS, email, then Google. On needs no code.
        waitUntil { loginConfirmations(nav).emailState }
        compose.onAllNodes(switch)[0].performClick()
        waitUntil { backend.store.security(user).loginSms }
        // The hub opened again shows it on. Off asks for the code sent to the mobile, then the hub is back.
        compose.runOnUiThread { nav.popBackStack(); nav.navigate(NavRoutes.SecuritySettings.SecuritySettingsDestination) }
        compose.waitForIdle()
        waitUntil { loginConfirmations(nav).emailState }
        compose.onAllNodes(switch)[0].performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.SecuritySettings.ChangeTwoFaStateRouteDestination>() == true }
        waitUntil { backend.store.otps.containsKey("security:" + user.mobile) }
        type("changeTwoFa:otp", backend.store.otps.getValue("security:" + user.mobile))
        compose.onNode(hasTestTag("changeTwoFa:confirm")).performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.SecuritySettings.SecuritySettingsDestination>() == true }
        assertFalse(backend.store.security(user).loginSms)
    }

    @Test
    fun googlesLoginConfirmationGoesOffFromItsSwitchWithTheMobilesAndTheAuthenticatorsCodes() {
        val secret = "JBSWY3DPEHPK3PXP"
        backend.store.security(user).apply { google = true; loginGoogle = true; googleSecret = secret }
        val nav = openHub()
        val google = switch and hasAnyAncestor(hasTestTag("securitySettings:login2fa:Google"))
        waitUntil { loginConfirmations(nav).googleState }
        compose.onNode(google).performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.TwoFa.TwoFaGoogleAndSmsVerificationRoute>() == true }
        // The code sent to the mobile as the screen opens, then the authenticator's.
        waitUntil { backend.store.otps.containsKey("security:" + user.mobile) && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(backend.store.otps.getValue("security:" + user.mobile))
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(totp(secret, System.currentTimeMillis() / 30_000))
        compose.onNode(text(R.string.confirmCode) and hasClickAction()).performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.SecuritySettings.SecuritySettingsDestination>() == true }
        assertFalse(backend.store.security(user).loginGoogle)
        assertTrue(backend.store.security(user).google)
    }

    @Test
    fun thePasswordChangedFromItsCardStopsWithdrawalsForAWhile() {
        synchronized(backend.store.account) { backend.store.account.kyc[user.mobile] = Kyc(7, "Accepted") }
        backend.store.wallet.credit(user.id, "BTC", BigDecimal("0.5"))
        val nav = openHub()
        compose.onNode(text(R.string.change) and hasAnyAncestor(hasTestTag("securitySettings:password"))).performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.SecuritySettings.ChangePasswordScreenRoute>() == true }
        // The current password, the new one and its repeat.
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 3 }
        listOf("Secret123", "NewSecret123!", "NewSecret123!").forEachIndexed { i, value -> compose.onAllNodes(hasSetTextAction())[i].performTextInput(value) }
        compose.onNode(text(R.string.changePassword) and hasClickAction()).performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.SecuritySettings.SecuritySettingsDestination>() == true }
        assertEquals("NewSecret123!", user.password)
        // The wallet's withdraw now says withdrawals wait after a password change.
        compose.runOnUiThread { nav.navigate(NavRoutes.MultiWallet.MultiWalletMainNav()) }
        waitFor(hasText("Main wallet"))
        compose.onNode(hasText("Main wallet")).performClick()
        waitFor(text(R.string.withdraw) and hasClickAction())
        compose.onAllNodes(text(R.string.withdraw) and hasClickAction()).onFirst().performClick()
        waitFor(text(R.string.withdraw_limitation_after_changing_password))
    }

    @Test
    fun safeWithdrawalGoesOnInTheAdvancedSettingsThroughTheAuthenticatorsCode() {
        val secret = "JBSWY3DPEHPK3PXP"
        backend.store.security(user).apply { google = true; googleSecret = secret }
        val nav = openHub()
        compose.onNode(text(R.string.advancedSecuritySettings)).performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.SecuritySettings.AdvancedSecuritySettingsDestination>() == true }
        waitFor(text(R.string.safeWithdraws))
        compose.onNode(text(R.string.safeWithdraws)).performClick()
        // The dialog tells what safe withdrawal does; its button goes on to the code.
        val go = hasClickAction() and hasAnyAncestor(isDialog())
        waitFor(go)
        compose.onAllNodes(go).onLast().performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.TwoFa.TwoFaRoute>() == true }
        type("twoFa:otp", totp(secret, System.currentTimeMillis() / 30_000))
        // Six digits send the code; the settings are back with safe withdrawal on.
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.SecuritySettings.AdvancedSecuritySettingsDestination>() == true }
        waitUntil { backend.store.security(user).whitelist }
    }

    @Test
    fun theAddressBookOfTheAdvancedSettingsAddsAnAddressThroughTheAuthenticatorAndFiltersTheList() {
        val secret = "JBSWY3DPEHPK3PXP"
        backend.store.security(user).apply { google = true; googleSecret = secret }
        backend.store.chain.addressBook += SavedAddress(backend.store.nextId(), user.id, "Exchange wallet", "USDT", "TRC20", "T00000000000000aa")
        backend.store.chain.addressBook += SavedAddress(backend.store.nextId(), user.id, "Safe wallet", "USDT", "TRC20", "T00000000000000bb", whitelisted = true)
        val nav = openHub()
        compose.onNode(text(R.string.advancedSecuritySettings)).performClick()
        waitFor(text(R.string.walletAddresses))
        compose.onNode(text(R.string.walletAddresses)).performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.SecuritySettings.AddressListScreenDestination>() == true }
        waitFor(hasText("Exchange wallet"))
        // A shared address for TRC20, saved once the authenticator's code is given.
        compose.onNode(text(R.string.addNewAddress) and hasClickAction()).performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.SecuritySettings.AddAddressScreenDestination>() == true }
        // The form clicked and typed as the user does: the shared tab, the title, the address, its
        // network from the network sheet, then add.
        waitFor(text(R.string.shared) and hasClickAction())
        compose.onNode(text(R.string.shared) and hasClickAction()).performClick()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Cold wallet")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("T00000000000000cc")
        compose.onNode(hasText(app.getString(R.string.network), substring = true) and hasClickAction()).performClick()
        waitFor(hasText("(TRC20)", substring = true) and hasClickAction())
        compose.onAllNodes(hasText("(TRC20)", substring = true) and hasClickAction())[0].performClick()
        waitFor(hasText(app.getString(R.string.network) + ": ", substring = true) and hasText("TRC20", substring = true))
        compose.onNode(text(R.string.addToAddressList) and hasClickAction()).performScrollTo().performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.TwoFa.TwoFaRoute>() == true }
        type("twoFa:otp", totp(secret, System.currentTimeMillis() / 30_000))
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.SecuritySettings.AddressListScreenDestination>() == true }
        waitFor(hasText("Cold wallet"))
        // The filter: safe addresses only.
        compose.onNode(text(R.string.filterInformation)).performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.SecuritySettings.FilterAddressScreenDestination>() == true }
        waitFor(hasText(app.getString(R.string.withdrawType), substring = true) and hasClickAction())
        compose.onNode(hasText(app.getString(R.string.withdrawType), substring = true) and hasClickAction()).performClick()
        waitFor(text(R.string.safeAddresses) and hasClickAction())
        compose.onNode(text(R.string.safeAddresses) and hasClickAction()).performClick()
        compose.onNode(text(R.string.applyFilter) and hasClickAction()).performClick()
        nav.waitForRoute { it.currentDestination?.hasRoute<NavRoutes.SecuritySettings.AddressListScreenDestination>() == true }
        waitUntil { compose.onAllNodes(hasText("Exchange wallet")).fetchSemanticsNodes().isEmpty() }
        waitFor(hasText("Safe wallet"))
    }
}
