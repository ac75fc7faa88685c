package com.cytario.auth.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreen
import com.cytario.auth.presentation.deactivate_account.DeactivateAccountScreen
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreen
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreen
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreen
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreen
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreen
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreen
import com.cytario.auth.presentation.mobile.MobileScreen
import com.cytario.auth.presentation.register.screen.enter_otp.RegisterEnterOtpScreen
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreen
import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreen
import com.cytario.auth.presentation.user_banned.UserBannedScreen
import com.cytario.core.navigation.NavRoutes

/**
 * The authentication screens of the root graph (the bodies of NavComposableContent's auth ids).
 * The mobile number starts login or sign-up; login with the password reads its mobile number from
 * the route, and so does the login's second step (by SMS, email or authenticator); a user who
 * still lacks base info gives it next (with the login's token). Sign-up: the code sent to the
 * mobile, then the password (its route carries the mobile and the sign-up token of the checked
 * code), then the personal info and the success sheet. Forgot password: the mobile, the code sent
 * to it, the new password. Confirming the mobile by a code sent to it, before a security change
 * (UserUtil.confirmMobileNavArg says which). Deactivating the account (from the account's activities).
 * A banned or deactivated user's status and reactivation (the login's result for status 3).
 */
fun NavGraphBuilder.authenticationGraph(navController: NavHostController) {
    composable<NavRoutes.AuthenticationNav.Mobile> {
        MobileScreen(navController = navController)
    }
    composable<NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute> {
        LoginConfirmPasswordScreen(navController = navController)
    }
    composable<NavRoutes.AuthenticationNav.LoginTwoFaConfirmationRoute> {
        val route = it.toRoute<NavRoutes.AuthenticationNav.LoginTwoFaConfirmationRoute>()
        LoginTwoFaConfirmationScreen(
            navController = navController,
            mobile = route.username,
            EMAIL = null,
            isSmsEnabled = route.isSmsEnabled,
            isEmailEnabled = route.isEmailEnabled,
            isAuthenticatorEnabled = route.isAuthenticatorEnabled,
        )
    }
    composable<NavRoutes.AuthenticationNav.LoginEditBaseInfoRoute> {
        LoginEditBaseInfoScreen(navController = navController)
    }
    composable<NavRoutes.AuthenticationNav.RegisterUpdateUserInfoRoute> {
        RegisterUpdateUserInfoScreen(navController = navController)
    }
    composable<NavRoutes.AuthenticationNav.RegisterEnterOtpRoute> {
        RegisterEnterOtpScreen(navController = navController, mobile = it.toRoute<NavRoutes.AuthenticationNav.RegisterEnterOtpRoute>().mobileNumber)
    }
    composable<NavRoutes.AuthenticationNav.RegisterEnterMobileNumberRoute> {
        RegisterSetPasswordScreen(navController = navController)
    }
    composable<NavRoutes.AuthenticationNav.ForgetPasswordEnterMobileRoute> {
        ForgetPasswordEnterMobileScreen(navController = navController)
    }
    composable<NavRoutes.AuthenticationNav.ForgetPasswordConfirmOtpRoute> {
        ForgetPasswordConfirmOTPScreen(navController = navController, mobile = it.toRoute<NavRoutes.AuthenticationNav.ForgetPasswordConfirmOtpRoute>().phoneNumber)
    }
    composable<NavRoutes.AuthenticationNav.ForgetPasswordSetNewPasswordRoute> {
        ForgetPasswordSetNewPasswordScreen(navController = navController)
    }
    composable<NavRoutes.AuthenticationNav.ConfirmMobileRoute> {
        ConfirmMobileScreen(navController = navController)
    }
    composable<NavRoutes.AuthenticationNav.DeactivateAccountRoute> {
        DeactivateAccountScreen(navController = navController)
    }
    composable<NavRoutes.AuthenticationNav.UserBannedRoute> {
        UserBannedScreen(navController = navController)
    }
}
