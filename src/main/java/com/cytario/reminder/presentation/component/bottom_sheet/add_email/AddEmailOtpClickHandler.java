/*
 * Click callback that sends a fixed OTP action to onAction and returns Unit: kind 0 sends
 * VerifyOTPClicked, and any other kind sends OnRequestOTPClicked.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddEmailOtpClickHandler implements Function0 {
    public final int kind;
    /**
     * Each invocation calls this exactly once with a singleton INSTANCE, so repeated clicks send
     * the same object.
     */
    public final Function1 onAction;

    public AddEmailOtpClickHandler(int kind, Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                onAction.invoke(AddEmailBottomSheetUiActions.VerifyOTPClicked.INSTANCE);
                break;
            default:
                onAction.invoke(AddEmailBottomSheetUiActions.OnRequestOTPClicked.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
