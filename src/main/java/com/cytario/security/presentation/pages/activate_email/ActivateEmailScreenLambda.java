/*
 * Renders one of thirteen Compose screens behind a single Function2, choosing the screen by an
 * index fixed at construction. Every screen receives the same navigation controller, state flow,
 * second flow and callback, plus the composer handed to invoke, so one class serves as the
 * composable body for all of them. The caller builds an instance with a screen's index and its
 * inputs, and Compose then calls invoke with a composer and change flags; the result is always
 * Unit.
 */
package com.cytario.security.presentation.pages.activate_email;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.security.presentation.pages.address_list.AddressListScreenKt;
import com.cytario.security.presentation.pages.advanced_security_settings.AdvancedSecuritySettingsScreenKt;
import com.cytario.security.presentation.pages.change_password.ChangePasswordScreenKt;
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.DisableSmsAndEmailForLoginScreenKt;
import com.cytario.security.presentation.pages.download_google_auth.DownloadGoogleAuthScreenKt;
import com.cytario.security.presentation.pages.filter_address.FilterAddressScreenKt;
import com.cytario.security.presentation.pages.google_and_sms_verification.GoogleAndSmsVerificationScreenKt;
import com.cytario.security.presentation.pages.google_code.GoogleCodeScreenKt;
import com.cytario.security.presentation.pages.google_support_code.GoogleSupportCodeScreenKt;
import com.cytario.security.presentation.pages.pin_code_settings.PinCodeSettingsScreenKt;
import com.cytario.security.presentation.pages.update_email.UpdateEmailScreenKt;
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class ActivateEmailScreenLambda implements Function2 {
    /**
     * Picks the screen in invoke: 0 to 11 map to twelve named screens in the order of the cases,
     * and any other value, negative ones included, falls through to VerifyGoogleTwoFaScreen.
     */
    public final int screenIndex;
    /**
     * Passed as the first argument to whichever screen is drawn, so every screen works with the
     * same controller.
     */
    public final NavHostController navController;
    /**
     * Passed second to the screen; invoke forwards it without reading or collecting it.
     */
    public final StateFlow stateFlow;
    /**
     * Passed third, right after the state flow, and likewise forwarded unchanged.
     */
    public final Flow flow;
    /**
     * Passed fourth to the screen; invoke never calls it itself, so when and with what it runs is
     * up to the screen.
     */
    public final Function1 callback;

    /**
     * Stores the index and the four screen inputs in final fields, so repeated invoke calls during
     * recomposition always redraw the same screen with the same inputs.
     */
    public ActivateEmailScreenLambda(NavHostController navHostController, StateFlow stateFlow, Flow flow, Function1 function1, int flags, int screenIndex) {
        this.screenIndex = screenIndex;
        this.navController = navHostController;
        this.stateFlow = stateFlow;
        this.flow = flow;
        this.callback = function1;
    }

    /**
     * Every branch casts composerArg to Composer and changedArg to Number, so a changedArg that is
     * not a Number throws ClassCastException before any screen is drawn; the number itself is
     * discarded.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        Composer composer;
        StateFlow stateFlow;
        Flow flow;
        Function1 function1;
        // Recomposes the screen selected by screenIndex
        switch(this.screenIndex) {
            case 0:
                composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                stateFlow = this.stateFlow;
                flow = this.flow;
                function1 = this.callback;
                // The flags forwarded to the screen come from RecomposeScopeImplKt.a(1) rather
                // than from changedArg, and the same call appears in every branch.
                int i = RecomposeScopeImplKt.a(1);
                // Example: with screenIndex 0 this branch runs and draws ActivateEmailScreen with
                // navController, stateFlow, flow and callback in that order, followed by the
                // composer and the flags just computed.
                ActivateEmailScreenKt.ActivateEmailScreen(this.navController, stateFlow, flow, function1, composer, i);
                // Each case ends in break, so exactly one screen is drawn per invoke; removing a
                // break would also draw the next case's screen in the same composition.
                break;
            case 1:
                composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                stateFlow = this.stateFlow;
                flow = this.flow;
                function1 = this.callback;
                changed = RecomposeScopeImplKt.a(1);
                // Example: screenIndex 1 lands here and draws AddressListScreen; the argument
                // order matches every other branch, so each screen must accept these same six
                // parameters.
                AddressListScreenKt.AddressListScreen(this.navController, stateFlow, flow, function1, composer, changed);
                break;
            case 2:
                composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                stateFlow = this.stateFlow;
                flow = this.flow;
                function1 = this.callback;
                changed = RecomposeScopeImplKt.a(1);
                AdvancedSecuritySettingsScreenKt.AdvancedSecuritySettingsScreen(this.navController, stateFlow, flow, function1, composer, changed);
                break;
            case 3:
                composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                stateFlow = this.stateFlow;
                flow = this.flow;
                function1 = this.callback;
                changed = RecomposeScopeImplKt.a(1);
                // screenIndex 3 selects ChangePasswordScreen; indexes keep following the case
                // order through 11.
                ChangePasswordScreenKt.ChangePasswordScreen(this.navController, stateFlow, flow, function1, composer, changed);
                break;
            case 4:
                composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                stateFlow = this.stateFlow;
                flow = this.flow;
                function1 = this.callback;
                changed = RecomposeScopeImplKt.a(1);
                DisableSmsAndEmailForLoginScreenKt.DisableSmsAndEmailForLoginScreen(this.navController, stateFlow, flow, function1, composer, changed);
                break;
            case 5:
                composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                stateFlow = this.stateFlow;
                flow = this.flow;
                function1 = this.callback;
                changed = RecomposeScopeImplKt.a(1);
                DownloadGoogleAuthScreenKt.DownloadGoogleAuthScreen(this.navController, stateFlow, flow, function1, composer, changed);
                break;
            case 6:
                composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                stateFlow = this.stateFlow;
                flow = this.flow;
                function1 = this.callback;
                changed = RecomposeScopeImplKt.a(1);
                FilterAddressScreenKt.FilterAddressScreen(this.navController, stateFlow, flow, function1, composer, changed);
                break;
            case 7:
                composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                stateFlow = this.stateFlow;
                flow = this.flow;
                function1 = this.callback;
                changed = RecomposeScopeImplKt.a(1);
                GoogleAndSmsVerificationScreenKt.GoogleAndSmsVerificationScreen(this.navController, stateFlow, flow, function1, composer, changed);
                break;
            case 8:
                composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                stateFlow = this.stateFlow;
                flow = this.flow;
                function1 = this.callback;
                changed = RecomposeScopeImplKt.a(1);
                GoogleCodeScreenKt.GoogleCodeScreen(this.navController, stateFlow, flow, function1, composer, changed);
                break;
            case 9:
                composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                stateFlow = this.stateFlow;
                flow = this.flow;
                function1 = this.callback;
                changed = RecomposeScopeImplKt.a(1);
                GoogleSupportCodeScreenKt.GoogleSupportCodeScreen(this.navController, stateFlow, flow, function1, composer, changed);
                break;
            case 10:
                composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                stateFlow = this.stateFlow;
                flow = this.flow;
                function1 = this.callback;
                changed = RecomposeScopeImplKt.a(1);
                // screenIndex 10 draws PinCodeSettingsScreen, and 11 below draws
                // UpdateEmailScreen, the last index with its own case.
                PinCodeSettingsScreenKt.PinCodeSettingsScreen(this.navController, stateFlow, flow, function1, composer, changed);
                break;
            case 11:
                composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                stateFlow = this.stateFlow;
                flow = this.flow;
                function1 = this.callback;
                changed = RecomposeScopeImplKt.a(1);
                UpdateEmailScreenKt.UpdateEmailScreen(this.navController, stateFlow, flow, function1, composer, changed);
                break;
            // Catches 12 and every value outside 0 to 11, such as -1 or 40, so an unexpected index
            // still draws VerifyGoogleTwoFaScreen instead of throwing; a new screen needs its own
            // case placed before this default.
            default:
                composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                stateFlow = this.stateFlow;
                flow = this.flow;
                function1 = this.callback;
                changed = RecomposeScopeImplKt.a(1);
                VerifyGoogleTwoFaScreenKt.VerifyGoogleTwoFaScreen(this.navController, stateFlow, flow, function1, composer, changed);
        }

        // Screens are drawn for their effect on the composer, so invoke returns Unit.INSTANCE
        // whichever branch ran.
        return Unit.INSTANCE;
    }
}
