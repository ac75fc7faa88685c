/*
 * A two-way Function2 body chosen by kind. Kind 0, from the UI model constructor, calls
 * ConfirmationContent with the model, two Strings, three flags and a Function1. Kind 1, from the
 * Modifier constructor, calls ReminderChildActions with a Modifier, three flags and three
 * Function0 callbacks. The same fields carry both argument sets, so their runtime types depend on
 * kind.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.reminder.presentation.reminders.component.ReminderChildItemKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoFaItemContent implements Function2 {
    /**
     * Taken from each constructor's last argument and ORed with 1 before RecomposeScopeImplKt.a;
     * for example, 6 becomes 7 and 7 stays 7.
     */
    public final int changed;
    public final int kind;
    public final Object model;
    /**
     * Holds a String for kind 0 and a Function0 for kind 1; onSecond follows the same split, and
     * onThird is a Function1 or a Function0.
     */
    public final Object onFirst;
    public final Object onSecond;
    public final Function onThird;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;

    public TwoFaItemContent(Modifier modifier, boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 1;
        this.model = modifier;
        this.flagOne = z;
        this.flagTwo = z2;
        this.flagThree = z3;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                LoginTwoFaConfirmationScreenKt.ConfirmationContent((LoginTwoFaConfirmationScreenUiModel) this.model, (String) this.onFirst, (String) this.onSecond, this.flagOne, this.flagTwo, this.flagThree, (Function1) this.onThird, (Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                break;
            default:
                ((Integer) obj2).intValue();
                ReminderChildItemKt.ReminderChildActions((Modifier) this.model, this.flagOne, this.flagTwo, this.flagThree, (Function0) this.onFirst, (Function0) this.onSecond, (Function0) this.onThird, (Composer) obj, RecomposeScopeImplKt.a(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public TwoFaItemContent(LoginTwoFaConfirmationScreenUiModel loginTwoFaConfirmationScreenUiModel, String str, String str2, boolean z, boolean z2, boolean z3, Function1 function1, int i) {
        this.kind = 0;
        this.model = loginTwoFaConfirmationScreenUiModel;
        this.onFirst = str;
        this.onSecond = str2;
        this.flagOne = z;
        this.flagTwo = z2;
        this.flagThree = z3;
        this.onThird = function1;
        this.changed = i;
    }
}
