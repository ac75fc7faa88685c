/*
 * Drives the advanced security settings for a signed-in user, in two tests through the view model
 * alone and in one through a Compose host built around the security graph. setUp starts the
 * backend, registers the user with the password for all actions on, and saves the session in
 * shared preferences before MainActivity launches, so the activity's first loads run as that user.
 * It then waits until both the profile and the two-factor status have loaded. Every wait goes
 * through idle, which advances Robolectric's main looper until a condition holds. tearDown
 * destroys the activity and drains the looper before it stops the backend.
 */
package com.cytario.security.presentation.pages.advanced_security_settings

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.security
import cash.bit24.app.AppModule
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.markOnline
import com.cytario.core.domain.sharedPref.SharedPrefModule
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.security.presentation.components.WhitelistDialogType
import com.cytario.security.presentation.navigation.securitySettingsGraph
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaVM
import com.cytario.security.presentation.util.AdvancedSecuritySettingType
import ir.myter.bit24.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The advanced security settings (securitySettingsGraph's AdvancedSecuritySettingsDestination, which
 * the security hub opens) for a signed-in user, the stand-in answering: the anti-phishing row opens
 * the phrase's screen; safe withdrawal without Google Authenticator warns first; the password for
 * transactions is turned off only with the account's password.
 */
@RunWith(RobolectricTestRunner::class)
class AdvancedSecuritySettingsTest {
    /**
     * A standalone Compose host; only the anti-phishing row test sets content on it.
     */
    @get:Rule
    val compose = createComposeRule()
    /**
     * Assigned in setUp, so each test gets a fresh backend.
     */
    private lateinit var backend: Backend
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Stays null until setUp launches the activity, so tearDown's safe call skips destroy if setUp
     * failed earlier.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Scoped to the activity's store, so every lookup of a class within a test returns the same
     * view model instance.
     */
    private lateinit var provider: ViewModelProvider
    /**
     * Used to register the user and, in the password test, to look the same user up again in the
     * store.
     */
    private val mobile = "09125550094"

    @Before
    fun setUp() {
        backend = Backend().start()
        markOnline(app)
        // The account's password: the third test enters a different one to be refused and this one
        // to be accepted.
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123" }
        // Makes the transaction-password switch load as Activated, which the third test waits for
        // before clicking the row.
        backend.store.security(user).passwordForAllActions = true
        // Builds the preferences over the application context with the app module's Json, so the
        // activity reads the session saved below.
        val prefs = SharedPrefModule().let { it.provideSharedPrefImpl(it.provideSharedPref(app), AppModule().provideJson()) }
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Drives the activity to resumed and also keeps the controller in the field, which this
        // local shadows.
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).create().start().resume().also { this.controller = it }
        provider = ViewModelProvider(controller.get())
        // The start's loads (the activity's view model): the profile and the 2FA settings.
        controller.get().viewModel
        val userUtil = provider[VerifyGoogleTwoFaVM::class.java].userUtil
        // The safe-withdrawal test needs the two-factor status already known, and the password
        // test needs the profile, so the wait requires both.
        idle("the start's loads") { userUtil.userInfoStateFlow.value.profile?.mobile != null && userUtil.twoFaStatusFlow.value != null }
    }

    @After
    fun tearDown() {
        controller?.destroy()
        // Runs the work the destroy queued on the main looper while the backend still answers.
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * The deadline is 60 seconds of wall-clock time. Each pass advances the looper clock by 50 ms
     * and sleeps 20 ms so that results from other threads can be posted. check throws with what in
     * the message once time runs out.
     */
    private fun idle(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theAntiPhishingRowOpensThePhrasesScreen() {
        val activity = controller!!.get()
        // The activity is passed as view model store owner and context, so the screens resolve the
        // same view models setUp warmed.
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity, LocalContext provides activity) {
                ApplyBit24Theme(darkMode = false) {
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalNavController provides navController) {
                        NavHost(navController, startDestination = NavRoutes.SecuritySettings.AdvancedSecuritySettingsDestination) {
                            securitySettingsGraph(navController)
                        }
                    }
                }
            }
        }
        val antiPhishing = app.getString(R.string.antiPhishing)
        // Polls with onAllNodes because onNodeWithText fails at once when nothing matches. This
        // waits out the first render.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(antiPhishing)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.safeWithdraws)).assertExists()
        // Also confirms the safe-withdrawal row is on the same screen before leaving it.
        compose.onNodeWithText(antiPhishing).performClick()
        val confirmPhrase = app.getString(R.string.anti_phishing_confirm_phrase)
        // The confirm-phrase text only exists on the anti-phishing screen, so seeing it proves the
        // navigation happened.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(confirmPhrase)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun safeWithdrawalWithoutGoogleAuthenticatorWarnsFirst() {
        val settings = provider[AdvancedSecuritySettingsViewModel::class.java]
        // The freshly registered user has no Google Authenticator set, so choosing safe withdrawal
        // should warn instead of proceeding.
        settings.onAction(AdvancedSecuritySettingsAction.OnMenuItemClicked(AdvancedSecuritySettingType.SafeWithdraws))
        // The dialog is set asynchronously, so the test waits for it before checking which kind it
        // is.
        idle("the warning") { settings.currentModel().whitelistWarningDialog != null }
        assertEquals(WhitelistDialogType.GoogleWarning, settings.currentModel().whitelistWarningDialog)
    }

    @Test
    fun thePasswordForTransactionsIsTurnedOffOnlyWithTheAccountsPassword() {
        val settings = provider[AdvancedSecuritySettingsViewModel::class.java]
        idle("the switch on") { settings.currentModel().passwordSwitchState == SwitchState.Activated }
        // Clicking the row while the switch is on opens the password sheet at once; the next
        // assertion runs with no wait.
        settings.onAction(AdvancedSecuritySettingsAction.OnMenuItemClicked(AdvancedSecuritySettingType.PasswordForTransactions))
        assertTrue(settings.currentModel().isPasswordSheetExpanded)
        // No password: refused before anything is sent.
        settings.onAction(AdvancedSecuritySettingsAction.OnDisablePassword)
        assertTrue(settings.currentModel().error is InfoType.Error)
        settings.onAction(AdvancedSecuritySettingsAction.OnEnteredPassword("Wrong123"))
        settings.onAction(AdvancedSecuritySettingsAction.OnDisablePassword)
        idle("the refusal") { settings.currentModel().error != null }
        // The store still holds the flag on after the wrong password.
        assertTrue(backend.store.security(backend.store.user(mobile)!!).passwordForAllActions)
        settings.onAction(AdvancedSecuritySettingsAction.OnEnteredPassword("Secret123"))
        settings.onAction(AdvancedSecuritySettingsAction.OnDisablePassword)
        // Only the account's password clears the flag in the backend's store, and the test waits
        // for that change.
        idle("the password off") { !backend.store.security(backend.store.user(mobile)!!).passwordForAllActions }
    }
}
