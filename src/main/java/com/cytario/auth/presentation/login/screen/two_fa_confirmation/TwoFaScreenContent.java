/*
 * A Function2 body that calls either ConfirmationHeader or ConfirmationFooter with the same model,
 * callback, text and two flags; the constructor's last argument picks which one.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoFaScreenContent implements Function2 {
    public final int kind;
    public final LoginTwoFaConfirmationScreenUiModel model;
    public final Function1 onAction;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final String text;

    public TwoFaScreenContent(LoginTwoFaConfirmationScreenUiModel loginTwoFaConfirmationScreenUiModel, Function1 function1, String str, boolean z, boolean z2, int i, int i2) {
        // A value of 0 gives the header and every other value gives the footer; the second-to-last
        // int is not stored.
        this.kind = i2;
        this.model = loginTwoFaConfirmationScreenUiModel;
        this.onAction = function1;
        this.text = str;
        this.flagOne = z;
        this.flagTwo = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Example: kind 1 and kind -1 both reach the default branch and draw ConfirmationFooter.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                LoginTwoFaConfirmationScreenKt.ConfirmationHeader(this.model, this.onAction, this.text, this.flagOne, this.flagTwo, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
            default:
                ((Integer) obj2).intValue();
                LoginTwoFaConfirmationScreenKt.ConfirmationFooter(this.model, this.onAction, this.text, this.flagOne, this.flagTwo, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
