/*
 * Runs the security settings screens of the app's root graph under Robolectric, against a Backend
 * each test starts and a user registered in its store. open saves a session for that user, marks
 * the app online and shows the root graph at a route. step then waits for a route on top and
 * fetches the view model held by its back-stack entry, which the tests drive through its actions.
 * Results are checked on the Backend's own records (the password, the security flags and the codes
 * it issued), so each test waits for the server-side change.
 */
package com.cytario.security

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.security
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenUiActions
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenViewModel
import com.cytario.core.navigation.NavRoutes
import com.cytario.security.presentation.pages.change_password.ChangePasswordAction
import com.cytario.security.presentation.pages.change_password.ChangePasswordViewModel
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.DisableSmsAndEmailForLoginAction
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.DisableSmsAndEmailForLoginViewModel
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import cash.bit24.main.mainActivity.MainActivityUiAction
import com.cytario.security.presentation.pages.security_settings.SecuritySettingsViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Security changes in the app's root graph (securitySettingsGraph), a signed-in user and the
 * stand-in answering: the password changed; the email's login confirmation turned off from the
 * hub's switch with the email's code, then the mobile's code before the change is made.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SecurityRoutesTest {
    /**
     * Launches MainActivity for each test before the test body runs.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * JUnit makes a new instance per test, so each test gets its own started Backend and store,
     * which tearDown stops.
     */
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    private val prefs by lazy { appPrefs(app) }
    /**
     * This is the store's own record: setting the password here sets what the server checks, and
     * reading it later shows what the server changed.
     */
    private val user = backend.store.register("09125550811", "98").also { it.password = "Secret123" }

    @After
    fun tearDown() {
        // Blanks the token and login flag that open's saveSession stored in these preferences.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
    }

    /**
     * Polls for up to 60 seconds, and each poll first runs every task queued on Robolectric's main
     * looper, so that main-thread work such as state updates and navigation happens between
     * checks.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /**
     * The session is saved before the graph is shown, so the screens' first requests are made as
     * this user.
     */
    private fun open(route: NavRoutes): NavHostController {
        prefs.saveSession(backend.store.issueToken(user), user.id.toString())
        markOnline(app)
        return compose.showRootGraph(route)
    }

    /** Waits for route [R] on top and returns the view model [V] its screen holds. */
    private inline fun <reified R : Any, reified V : ViewModel> NavHostController.step(): V {
        // hasRoute matches the destination's route class. The !! below is reached only after this
        // wait, so an entry exists.
        waitUntil { currentBackStackEntry?.destination?.hasRoute<R>() == true }
        // Lets composition settle so the screen's view model is in the entry's store before it is
        // looked up.
        compose.waitForIdle()
        return ViewModelProvider(currentBackStackEntry!!)[V::class.java]
    }

    @Test
    fun thePasswordIsChangedWithTheCurrentOne() {
        val screen = open(NavRoutes.SecuritySettings.ChangePasswordScreenRoute)
            .step<NavRoutes.SecuritySettings.ChangePasswordScreenRoute, ChangePasswordViewModel>()
        // Actions go straight to the view model; nothing is typed into the fields on screen.
        screen.reduceState(ChangePasswordAction.OnEnteredCurrentPassword("Secret123"))
        screen.reduceState(ChangePasswordAction.OnEnteredNewPassword("NewSecret123!"))
        screen.reduceState(ChangePasswordAction.OnEnteredReNewPassword("NewSecret123!"))
        screen.reduceState(ChangePasswordAction.OnChangePassword)
        // Passes once the store's record holds the new password, that is, once the server has made
        // the change.
        waitUntil { user.password == "NewSecret123!" }
    }

    @Test
    fun theEmailsLoginConfirmationGoesOffWithItsCodeThenTheMobiles() {
        // Email and its login confirmation are set on the store's record before open, so the hub
        // loads them as on.
        user.email = "sara@mail.example"
        backend.store.security(user).loginEmail = true
        // The hub's email switch (its login confirmations: SMS, email, Google), once the app's start data is in.
        val nav = open(NavRoutes.SecuritySettings.SecuritySettingsDestination)
        val activity = compose.activity
        // Start data loads through the activity's own view model, called on the UI thread.
        compose.runOnUiThread { activity.viewModel.handleAction(MainActivityUiAction.GetSplashData) }
        val hub = nav.step<NavRoutes.SecuritySettings.SecuritySettingsDestination, SecuritySettingsViewModel>()
        // Waits for the hub to show email confirmation on, so that the click below acts on a
        // loaded switch.
        waitUntil { hub.currentModel().securityActionsState.emailState }
        // Index 1 depends on the order of the switch nodes in the hub. A switch added or moved
        // ahead of the email's would make this click a different one.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))[1].performClick()
        val email = nav.step<NavRoutes.SecuritySettings.ChangeTwoFaStateRouteDestination, DisableSmsAndEmailForLoginViewModel>()
        // The email screen requests its code once it opens, and the store keeps issued codes under
        // keys such as email:<address>.
        waitUntil { backend.store.otps.containsKey("email:sara@mail.example") }
        email.handleAction(DisableSmsAndEmailForLoginAction.OnEnteredOtp(backend.store.otps.getValue("email:sara@mail.example")))
        email.handleAction(DisableSmsAndEmailForLoginAction.DeactivateTwoFa)
        // A correct email code leads on to mobile confirmation rather than making the change, and
        // step waits for that route.
        val confirm = nav.step<NavRoutes.AuthenticationNav.ConfirmMobileRoute, ConfirmMobileScreenViewModel>()
        // The mobile's code is kept under security: plus the user's mobile.
        waitUntil { backend.store.otps.containsKey("security:" + user.mobile) }
        confirm.handleAction(ConfirmMobileScreenUiActions.OnEnteredOtp(backend.store.otps.getValue("security:" + user.mobile)))
        confirm.handleAction(ConfirmMobileScreenUiActions.VerifyMobile)
        // Verifying returns to the hub, and the flag is checked only after that.
        waitUntil { nav.currentBackStackEntry?.destination?.hasRoute<NavRoutes.SecuritySettings.SecuritySettingsDestination>() == true }
        assertFalse(backend.store.security(user).loginEmail)
        // The hub's switch shows it off.
        waitUntil { !hub.currentModel().securityActionsState.emailState }
    }
}
