package com.cytario.security.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.cytario.core.navigation.NavRoutes
import com.cytario.security.presentation.pages.activate_email.ActivateEmailScreen
import com.cytario.security.presentation.pages.activeSessions.AccountActivitiesScreen
import com.cytario.security.presentation.pages.add_address.AddAddressScreen
import com.cytario.security.presentation.pages.address_list.AddressListScreen
import com.cytario.security.presentation.pages.advanced_security_settings.AdvancedSecuritySettingsScreen
import com.cytario.security.presentation.pages.antiPhishing.AntiPhishingScreen
import com.cytario.security.presentation.pages.change_password.ChangePasswordScreen
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.ChangeTwoFaScreen
import com.cytario.security.presentation.pages.download_google_auth.DownloadGoogleAuthScreen
import com.cytario.security.presentation.pages.filter_address.FilterAddressScreen
import com.cytario.security.presentation.pages.google_and_sms_verification.GoogleAndSmsVerificationScreen
import com.cytario.security.presentation.pages.google_code.GoogleCodeScreen
import com.cytario.security.presentation.pages.google_support_code.GoogleSupportCodeScreen
import com.cytario.security.presentation.pages.pin_code_settings.PinCodeSettingsScreen
import com.cytario.security.presentation.pages.security_settings.SecuritySettingsScreen
import com.cytario.security.presentation.pages.update_email.UpdateEmailScreen
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaScreen

/**
 * The security settings screens of the root graph that build so far: the hub (reached from the
 * profile menu), turning a login confirmation off with a code, change password, and the three
 * steps of setting Google Authenticator up (get the app, its secret key and QR code, then its code
 * with one sent to the mobile; the same last step changes or deletes it); and the authenticator's
 * code asked before a withdrawal to an address off the whitelist, an internal transfer or a
 * whitelist change (what it confirms is in UserUtil.verificationFor); and the authenticator's code
 * with one sent to the mobile, asked before turning Google's login confirmation off, an internal
 * transfer or a whitelist change while the whitelist is on (UserUtil.verificationForGoogleAndSms);
 * and the account's activities (its sign-up and logins), a page at a time; and the withdrawal
 * address book (its list with the whitelist switch, adding an address, filtering the list); and the
 * anti-phishing phrase (set, edit, on and off, each through a code sent to the mobile); and the
 * advanced settings that lead to it (with safe withdrawal, the address book and the password for
 * transactions); and the recovery email, set from the hub (its address, the code sent to it,
 * then the mobile's code); and the app lock's PIN (set, changed or turned off; the hub asks for it
 * first once it is set); and changing or deleting the recovery email (a code to the present address,
 * then the new address's steps or the mobile's code).
 */
fun NavGraphBuilder.securitySettingsGraph(navController: NavHostController) {
    composable<NavRoutes.SecuritySettings.SecuritySettingsDestination> {
        SecuritySettingsScreen()
    }
    composable<NavRoutes.SecuritySettings.ChangeTwoFaStateRouteDestination> {
        ChangeTwoFaScreen()
    }
    composable<NavRoutes.SecuritySettings.ChangePasswordScreenRoute> {
        ChangePasswordScreen(navController = navController)
    }
    composable<NavRoutes.SecuritySettings.ActivateGoogleRoute> {
        DownloadGoogleAuthScreen()
    }
    composable<NavRoutes.SecuritySettings.GetGoogleSupportCode> {
        GoogleSupportCodeScreen()
    }
    composable<NavRoutes.SecuritySettings.GoogleVerifyCode> {
        GoogleCodeScreen()
    }
    composable<NavRoutes.TwoFa.TwoFaRoute> {
        VerifyGoogleTwoFaScreen()
    }
    composable<NavRoutes.TwoFa.TwoFaGoogleAndSmsVerificationRoute> {
        GoogleAndSmsVerificationScreen()
    }
    composable<NavRoutes.SecuritySettings.ActiveSessionsRoute> {
        AccountActivitiesScreen()
    }
    composable<NavRoutes.SecuritySettings.AddressListScreenDestination> {
        AddressListScreen()
    }
    composable<NavRoutes.SecuritySettings.AddAddressScreenDestination> {
        AddAddressScreen()
    }
    composable<NavRoutes.SecuritySettings.FilterAddressScreenDestination> {
        FilterAddressScreen()
    }
    composable<NavRoutes.SecuritySettings.AntiPhishingSettingsDestination> {
        AntiPhishingScreen()
    }
    composable<NavRoutes.SecuritySettings.AdvancedSecuritySettingsDestination> {
        AdvancedSecuritySettingsScreen()
    }
    composable<NavRoutes.EmailTwoFa.EmailTwoFaNavigation> {
        ActivateEmailScreen()
    }
    composable<NavRoutes.EmailTwoFa.UpdateEmailRoute> {
        UpdateEmailScreen()
    }
    composable<NavRoutes.SecuritySettings.PinCodeSettingsRoute> {
        PinCodeSettingsScreen()
    }
}
