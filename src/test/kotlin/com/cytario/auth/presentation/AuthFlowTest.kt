/*
 * Drives the login and password-reset flows through the app's real root navigation graph inside
 * MainActivity. It talks to a test Backend whose store each test fills (user, password, 2FA
 * settings) and reads back (sent codes, new password). Instead of tapping, each step waits for its
 * route to reach the top of the back stack, takes the view model that route's screen holds, and
 * sends it actions directly. Codes the app would get by SMS, email or an authenticator are read
 * from backend.store.otps or computed with totp.
 */
package com.cytario.auth.presentation

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.security
import backend.totp
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreenUiActions
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreenViewModel
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiActions
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenViewModel
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenUiActions
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenViewModel
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiActions
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenViewModel
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenViewModel
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenUiActions
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenViewModel
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.TwoFaOption
import com.cytario.auth.presentation.mobile.MobileScreenUiAction
import com.cytario.auth.presentation.mobile.MobileScreenViewModel
import com.cytario.core.navigation.NavRoutes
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
 * The log-in by the email's or the authenticator's code and the forgot-password job in the app's
 * root graph from the mobile number's screen (NavRoutes.AuthenticationNav.Mobile), each step's
 * view model the one its screen holds, the stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AuthFlowTest {
    /**
     * Launches MainActivity for each test; showRootGraph then replaces its content with the root
     * graph at the route the test chooses.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Created and started when the test instance is built, before the rule launches the activity,
     * so it is up before the app makes any request.
     */
    private val backend = Backend().start()
    private val app get() = ApplicationProvider.getApplicationContext<Bit24ProApplication>()
    /**
     * Lazy, so the app's preferences are opened only on first use, which is in tearDown.
     */
    private val prefs by lazy { appPrefs(app) }

    @After
    fun tearDown() {
        // Clears the session a successful login saved, so the next test's app starts logged out.
        prefs.putString("token", "")
        prefs.putBoolean("isLoggedIn", false)
        backend.stop()
    }

    /**
     * Polls for up to a minute, running the main looper before each check so posted UI and network
     * work keeps going while the test waits.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /** Waits for route [R] on top and returns the view model [V] its screen holds. */
    private inline fun <reified R : Any, reified V : ViewModel> NavHostController.step(): V {
        // The route is matched by type, so route arguments such as the mobile number don't affect
        // the match.
        waitUntil { currentBackStackEntry?.destination?.hasRoute<R>() == true }
        // Lets the new destination compose, so its screen has already created its view model in
        // the entry's store; otherwise the provider below would create a second instance that no
        // screen uses.
        compose.waitForIdle()
        // The back stack entry is the ViewModelStoreOwner, so this returns the same instance the
        // screen holds when the screen asked for it through that entry.
        return ViewModelProvider(currentBackStackEntry!!)[V::class.java]
    }

    private fun NavHostController.enterMobile(mobile: String) {
        // Sets the number and then checks it, in that order, as typing and then pressing the
        // button would.
        val screen = step<NavRoutes.AuthenticationNav.Mobile, MobileScreenViewModel>()
        screen.sendAction(MobileScreenUiAction.OnEnteredMobile(mobile))
        screen.sendAction(MobileScreenUiAction.OnCheckMobile)
    }

    /** Enters [mobile] and its password Secret123; returns the login's 2FA step. */
    private fun NavHostController.logInWithPassword(mobile: String): LoginTwoFaConfirmationScreenViewModel {
        enterMobile(mobile)
        // Secret123 must match the password each test gives the user in the store.
        val password = step<NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute, LoginConfirmPasswordScreenViewModel>()
        password.sendAction(LoginConfirmPasswordScreenUiActions.OnPasswordChanged("Secret123"))
        password.sendAction(LoginConfirmPasswordScreenUiActions.OnConfirmPasswordClicked)
        return step<NavRoutes.AuthenticationNav.LoginTwoFaConfirmationRoute, LoginTwoFaConfirmationScreenViewModel>()
    }

    @Test
    fun withSmsOffTheLoginIsConfirmedByTheCodeSentToTheEmail() {
        val mobile = "09125550804"
        // The user gets an email so the email-code path has somewhere to send.
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123"; it.email = "sara@mail.example" }
        // With SMS off and email on, the login's second factor is expected to pick the email
        // option.
        backend.store.security(user).apply { loginSms = false; loginEmail = true }
        markOnline(app)
        val nav = compose.showRootGraph(NavRoutes.AuthenticationNav.Mobile)
        val twoFa = nav.logInWithPassword(mobile)
        // The Backend keeps each sent code under a purpose:mobile key. Waiting for it shows the
        // code was sent before the test reads it, as the email would show it.
        waitUntil { backend.store.otps.containsKey("login:$mobile") }
        assertEquals(TwoFaOption.EMAIL, twoFa.getUiModel().selectedTwoFaOption)
        // Entering the code is expected to confirm the login with no further action.
        twoFa.sendAction(LoginTwoFaConfirmationScreenUiActions.OnOtpCodeEntered(app, backend.store.otps["login:$mobile"]!!))
        // Confirmed: without base info, on to that step.
        nav.step<NavRoutes.AuthenticationNav.LoginEditBaseInfoRoute, LoginEditBaseInfoScreenViewModel>()
    }

    @Test
    fun theAuthenticatorsCodeConfirmsTheLoginFirstAndNoCodeIsSent() {
        val mobile = "09125550805"
        val secret = "JBFHX9CSUMMI2IFV"
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123" }
        // Turns the authenticator on for this user, with a secret that only the test and the store
        // hold.
        backend.store.security(user).apply { loginGoogle = true; googleSecret = secret }
        markOnline(app)
        val nav = compose.showRootGraph(NavRoutes.AuthenticationNav.Mobile)
        val twoFa = nav.logInWithPassword(mobile)
        // Waits until the view model has picked the authenticator option from the 2FA settings it
        // loaded.
        waitUntil { twoFa.getUiModel().selectedTwoFaOption == TwoFaOption.GOOGLE }
        // Wall time divided by 30 000 ms gives the current 30-second step count, so the code
        // matches what an authenticator app would show at this moment.
        twoFa.sendAction(LoginTwoFaConfirmationScreenUiActions.OnOtpCodeEntered(app, totp(secret, System.currentTimeMillis() / 30_000)))
        nav.step<NavRoutes.AuthenticationNav.LoginEditBaseInfoRoute, LoginEditBaseInfoScreenViewModel>()
        // No login: key in the store means no code was sent by SMS or email.
        assertTrue(backend.store.otps["login:$mobile"] == null)
    }

    @Test
    fun aForgottenPasswordIsSetAnewWithTheCodeSentToTheMobile() {
        val mobile = "09125550803"
        // This is the store's own user object, so the new password can be read straight back from
        // it.
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123" }
        markOnline(app)
        // The login's password step opens it with the number filled in.
        val nav = compose.showRootGraph(NavRoutes.AuthenticationNav.ForgetPasswordEnterMobileRoute(mobile))
        val enter = nav.step<NavRoutes.AuthenticationNav.ForgetPasswordEnterMobileRoute, ForgetPasswordEnterMobileScreenViewModel>()
        // The number comes from the route argument; the test waits until it is in the model before
        // checking it.
        waitUntil { enter.currentModel().mobileNumber == mobile }
        enter.sendAction(ForgetPasswordEnterMobileScreenUiActions.OnCheckMobile)
        val otp = nav.step<NavRoutes.AuthenticationNav.ForgetPasswordConfirmOtpRoute, ForgetPasswordConfirmOTPScreenViewModel>()
        // Reset codes are kept under reset:, apart from login: codes.
        waitUntil { backend.store.otps.containsKey("reset:$mobile") }
        // Entering the code is expected to move on to the new-password step by itself.
        otp.sendAction(ForgetPasswordConfirmOTPScreenUiActions.OnOtpChanged(backend.store.otps["reset:$mobile"]!!))
        val set = nav.step<NavRoutes.AuthenticationNav.ForgetPasswordSetNewPasswordRoute, ForgetPasswordSetNewPasswordScreenViewModel>()
        set.sendAction(ForgetPasswordSetNewPasswordScreenUiActions.OnPasswordChanged("NewSecret1"))
        set.sendAction(ForgetPasswordSetNewPasswordScreenUiActions.OnConfirmPasswordChanged("NewSecret1"))
        // Both fields hold the same value, so the request goes out.
        set.sendAction(ForgetPasswordSetNewPasswordScreenUiActions.SetNewPassword)
        // A successful reset returns to the login's password step.
        waitUntil { nav.currentBackStackEntry?.destination?.hasRoute<NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute>() == true }
        assertEquals("NewSecret1", user.password)
    }
}
