/*
 * Holds a value callback and two plain callbacks. When invoked with a Composer, it renders either
 * the send-date chooser sheet or the send-time chooser sheet with them. The constructor's variant
 * selects the sheet, and argument casting happens once before the branch, so both paths share it.
 */
package com.cytario.gift_card.presentation.create_gift_card.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateTimeChooserSheetLambda implements Function2 {
    /**
     * A value of 0 selects SendDateChooserSheet; every other value selects SendTimeChooserSheet.
     */
    public final int variant;
    public final Function1 onValueSelected;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public DateTimeChooserSheetLambda(Function1 onValueSelected, Function0 firstAction, Function0 secondAction, int flags, int variant) {
        this.variant = variant;
        this.onValueSelected = onValueSelected;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Function0 secondAction = this.secondAction;
        Function0 firstAction = this.firstAction;
        Function1 onValueSelected = this.onValueSelected;
        // These casts run before the switch, so a first argument that is not a Composer, or a
        // second that is not an Integer, throws whichever sheet would be chosen.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SendDateChooserSheetKt.SendDateChooserSheet(onValueSelected, firstAction, secondAction, composer, changedFlags);
                break;
            default:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SendTimeChooserSheetKt.SendTimeChooserSheet(onValueSelected, firstAction, secondAction, composer, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
