/*
 * A Function2 body for two screens, picked by kind. Kind 0 shows LoginTwoFaConfirmationScreen with
 * a NavHostController, two Strings, three flags and the view model. Kind 1 shows BotsDetail with
 * three flags and four Strings, in the order its constructor takes them. Neither constructor keeps
 * its int, so both cases pass RecomposeScopeImplKt.a(1).
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.bot.presentation.home.view.BotsDetailKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoFaNavContent implements Function2 {
    public final int kind;
    /**
     * Holds a NavHostController for kind 0 and a String for kind 1; secondary is likewise the view
     * model or a String.
     */
    public final Object primary;
    public final Object secondary;
    public final String title;
    public final boolean flagOne;
    public final String subtitle;
    public final boolean flagTwo;
    public final boolean flagThree;

    public TwoFaNavContent(NavHostController navHostController, String str, String str2, boolean z, boolean z2, boolean z3, LoginTwoFaConfirmationScreenViewModel loginTwoFaConfirmationScreenViewModel, int i) {
        this.kind = 0;
        this.primary = navHostController;
        this.title = str;
        this.subtitle = str2;
        this.flagOne = z;
        this.flagTwo = z2;
        this.flagThree = z3;
        this.secondary = loginTwoFaConfirmationScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                LoginTwoFaConfirmationScreenKt.LoginTwoFaConfirmationScreen((NavHostController) this.primary, this.title, this.subtitle, this.flagOne, this.flagTwo, this.flagThree, (LoginTwoFaConfirmationScreenViewModel) this.secondary, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            default:
                ((Integer) obj2).intValue();
                // The arguments follow the second constructor's parameter order, flagOne first, so
                // reordering them here would pass the Strings or flags to the wrong parameters.
                BotsDetailKt.BotsDetail(this.flagOne, this.title, this.subtitle, this.flagTwo, this.flagThree, (String) this.primary, (String) this.secondary, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public TwoFaNavContent(boolean z, String str, String str2, boolean z2, boolean z3, String str3, String str4, int i) {
        this.kind = 1;
        this.flagOne = z;
        this.title = str;
        this.subtitle = str2;
        this.flagTwo = z2;
        this.flagThree = z3;
        this.primary = str3;
        this.secondary = str4;
    }
}
