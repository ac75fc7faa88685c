package com.cytario.auth.presentation

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.referrals
import backend.security
import backend.totp
import cash.bit24.app.Bit24ProApplication
import cash.bit24.main.mainActivity.MainActivity
import cash.bit24.testing.appPrefs
import cash.bit24.testing.markOnline
import cash.bit24.testing.showRootGraph
import java.time.Duration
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
import com.cytario.auth.presentation.register.screen.enter_otp.RegisterEnterOtpScreenUiActions
import com.cytario.auth.presentation.register.screen.enter_otp.RegisterEnterOtpScreenViewModel
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiActions
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenViewModel
import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreenUiActions
import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreenViewModel
import com.cytario.core.navigation.NavRoutes
import com.dokar.sheets.BottomSheetValue
import kotlin.coroutines.EmptyCoroutineContext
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
 * The log-in by the email's or the authenticator's code, the sign-up and the forgot-password jobs
 * in the app's root graph from the mobile number's screen (NavRoutes.AuthenticationNav.Mobile),
 * each step's view model the one its screen holds, the stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AuthFlowTest {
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
    }

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /** Waits for route [R] on top and returns the view model [V] its screen holds. */
    private inline fun <reified R : Any, reified V : ViewModel> NavHostController.step(): V {
        waitUntil { currentBackStackEntry?.destination?.hasRoute<R>() == true }
        compose.waitForIdle()
        return ViewModelProvider(currentBackStackEntry!!)[V::class.java]
    }

    private fun NavHostController.enterMobile(mobile: String) {
        val screen = step<NavRoutes.AuthenticationNav.Mobile, MobileScreenViewModel>()
        screen.sendAction(MobileScreenUiAction.OnEnteredMobile(mobile))
        screen.sendAction(MobileScreenUiAction.OnCheckMobile)
    }

    /** Enters [mobile] and its password Secret123; returns the login's 2FA step. */
    private fun NavHostController.logInWithPassword(mobile: String): LoginTwoFaConfirmationScreenViewModel {
        enterMobile(mobile)
        val password = step<NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute, LoginConfirmPasswordScreenViewModel>()
        password.sendAction(LoginConfirmPasswordScreenUiActions.OnPasswordChanged("Secret123"))
        password.sendAction(LoginConfirmPasswordScreenUiActions.OnConfirmPasswordClicked)
        return step<NavRoutes.AuthenticationNav.LoginTwoFaConfirmationRoute, LoginTwoFaConfirmationScreenViewModel>()
    }

    @Test
    fun withSmsOffTheLoginIsConfirmedByTheCodeSentToTheEmail() {
        val mobile = "09125550804"
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123"; it.email = "sara@mail.example" }
        backend.store.security(user).apply { loginSms = false; loginEmail = true }
        markOnline(app)
        val nav = compose.showRootGraph(NavRoutes.AuthenticationNav.Mobile)
        val twoFa = nav.logInWithPassword(mobile)
        waitUntil { backend.store.otps.containsKey("login:$mobile") }
        assertEquals(TwoFaOption.EMAIL, twoFa.getUiModel().selectedTwoFaOption)
        twoFa.sendAction(LoginTwoFaConfirmationScreenUiActions.OnOtpCodeEntered(app, backend.store.otps["login:$mobile"]!!))
        // Confirmed: without base info, on to that step.
        nav.step<NavRoutes.AuthenticationNav.LoginEditBaseInfoRoute, LoginEditBaseInfoScreenViewModel>()
    }

    @Test
    fun theAuthenticatorsCodeConfirmsTheLoginFirstAndNoCodeIsSent() {
        val mobile = "09125550805"
        val secret = "JBSWY3DPEHPK3PXP"
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123" }
        backend.store.security(user).apply { loginGoogle = true; googleSecret = secret }
        markOnline(app)
        val nav = compose.showRootGraph(NavRoutes.AuthenticationNav.Mobile)
        val twoFa = nav.logInWithPassword(mobile)
        waitUntil { twoFa.getUiModel().selectedTwoFaOption == TwoFaOption.GOOGLE }
        twoFa.sendAction(LoginTwoFaConfirmationScreenUiActions.OnOtpCodeEntered(app, totp(secret, System.currentTimeMillis() / 30_000)))
        nav.step<NavRoutes.AuthenticationNav.LoginEditBaseInfoRoute, LoginEditBaseInfoScreenViewModel>()
        assertTrue(backend.store.otps["login:$mobile"] == null)
    }

    @Test
    fun aNewNumberSignsUpWithTheCodeThePasswordAndAReferralCodeThenItsInfoOpensTheSuccessSheet() {
        val mobile = "09125550802"
        val inviter = backend.store.register("09125550812", "98")
        markOnline(app)
        val nav = compose.showRootGraph(NavRoutes.AuthenticationNav.Mobile)
        nav.enterMobile(mobile)
        val otp = nav.step<NavRoutes.AuthenticationNav.RegisterEnterOtpRoute, RegisterEnterOtpScreenViewModel>()
        waitUntil { backend.store.otps.containsKey(mobile) }
        otp.sendAction(RegisterEnterOtpScreenUiActions.OnOtpChanged(backend.store.otps[mobile]!!))
        val password = nav.step<NavRoutes.AuthenticationNav.RegisterEnterMobileNumberRoute, RegisterSetPasswordScreenViewModel>()
        password.sendAction(RegisterSetPasswordScreenUiActions.OnPasswordChanged("Secret123"))
        // The inviter's code is checked once typing stops for a second.
        password.sendAction(RegisterSetPasswordScreenUiActions.OnReferralCodeChanged(inviter.referralCode))
        password.sendAction(RegisterSetPasswordScreenUiActions.CheckReferralCode)
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            password.currentModel().isReferralCodeValid == true
        }
        password.sendAction(RegisterSetPasswordScreenUiActions.SetPassword(app))
        val info = nav.step<NavRoutes.AuthenticationNav.RegisterUpdateUserInfoRoute, RegisterUpdateUserInfoScreenViewModel>()
        assertEquals("Secret123", backend.store.user(mobile)!!.password)
        info.sendAction(RegisterUpdateUserInfoScreenUiActions.OnFirstNameChanged("Ali"))
        info.sendAction(RegisterUpdateUserInfoScreenUiActions.OnLastNameChanged("Rezaei"))
        info.sendAction(RegisterUpdateUserInfoScreenUiActions.OnNationalCodeChanged("0012345678"))
        info.sendAction(RegisterUpdateUserInfoScreenUiActions.SetBirthDate("1370/01/01"))
        info.sendAction(RegisterUpdateUserInfoScreenUiActions.OnSubmitClicked(EmptyCoroutineContext))
        waitUntil { info.currentModel().successfulRegistrationSheetState == BottomSheetValue.Expanded }
        assertEquals("Rezaei", backend.store.user(mobile)!!.lastName)
        assertTrue(backend.store.user(mobile) in backend.store.referrals.of(inviter).single().friends)
        assertTrue(prefs.getBooleanValue("isLoggedIn"))
    }

    @Test
    fun aForgottenPasswordIsSetAnewWithTheCodeSentToTheMobile() {
        val mobile = "09125550803"
        val user = backend.store.register(mobile, "98").also { it.password = "Secret123" }
        markOnline(app)
        // The login's password step opens it with the number filled in.
        val nav = compose.showRootGraph(NavRoutes.AuthenticationNav.ForgetPasswordEnterMobileRoute(mobile))
        val enter = nav.step<NavRoutes.AuthenticationNav.ForgetPasswordEnterMobileRoute, ForgetPasswordEnterMobileScreenViewModel>()
        waitUntil { enter.currentModel().mobileNumber == mobile }
        enter.sendAction(ForgetPasswordEnterMobileScreenUiActions.OnCheckMobile)
        val otp = nav.step<NavRoutes.AuthenticationNav.ForgetPasswordConfirmOtpRoute, ForgetPasswordConfirmOTPScreenViewModel>()
        waitUntil { backend.store.otps.containsKey("reset:$mobile") }
        otp.sendAction(ForgetPasswordConfirmOTPScreenUiActions.OnOtpChanged(backend.store.otps["reset:$mobile"]!!))
        val set = nav.step<NavRoutes.AuthenticationNav.ForgetPasswordSetNewPasswordRoute, ForgetPasswordSetNewPasswordScreenViewModel>()
        set.sendAction(ForgetPasswordSetNewPasswordScreenUiActions.OnPasswordChanged("NewSecret1"))
        set.sendAction(ForgetPasswordSetNewPasswordScreenUiActions.OnConfirmPasswordChanged("NewSecret1"))
        set.sendAction(ForgetPasswordSetNewPasswordScreenUiActions.SetNewPassword)
        waitUntil { nav.currentBackStackEntry?.destination?.hasRoute<NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute>() == true }
        assertEquals("NewSecret1", user.password)
    }
}
