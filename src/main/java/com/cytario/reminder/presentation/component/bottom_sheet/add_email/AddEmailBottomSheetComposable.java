/*
 * Function2 that Compose can call with a Composer to redraw one part of the add-email sheet from
 * the captured model and onAction: kind 0 calls OtpVerificationForm, and any other kind calls
 * EmailInputForm.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddEmailBottomSheetComposable implements Function2 {
    public final int kind;
    public final AddEmailBottomSheetUiModel model;
    /**
     * Passed to the form unchanged, so both forms report their actions to the same callback.
     */
    public final Function1 onAction;

    /**
     * Only model, onAction and kind are kept from the arguments.
     */
    public AddEmailBottomSheetComposable(AddEmailBottomSheetUiModel model, Function1 onAction, int changed, int kind) {
        this.kind = kind;
        this.model = model;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                {
                    // The changed flags are always updateChangedFlags(1); changedArg is not read.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    AddEmailBottomSheetKt.OtpVerificationForm(model, onAction, composer, changedFlags);
                    break;
                }
            default:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    AddEmailBottomSheetKt.EmailInputForm(model, onAction, composer, changedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
