/*
 * Zero-argument callback that turns a fixed integer action type into one or two
 * VerifyGoogleTwoFaAction events and passes them to the shared onAction function in order.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VerifyGoogleTwoFaActionHandler implements Function0 {
    public final int actionType;
    public final Function1 onAction;

    public VerifyGoogleTwoFaActionHandler(int actionType, Function1 function1) {
        this.actionType = actionType;
        this.onAction = function1;
    }

    @Override
    public Object invoke() {
        // Type 0 and every value other than 1 send OnVerify; for example, 7 falls to the default
        // branch and still sends OnVerify.
        switch (actionType) {
            case 0:
                onAction.invoke(VerifyGoogleTwoFaAction.OnVerify.INSTANCE);
                break;
            // Only type 1 sends two events.
            case 1:
                // DismissPasswordSheet goes out before OnConfirmPasswordForWithdraw, so the
                // receiver handles the dismissal first.
                VerifyGoogleTwoFaAction.DismissPasswordSheet dismissPasswordSheet = VerifyGoogleTwoFaAction.DismissPasswordSheet.INSTANCE;
                Function1 function1 = onAction;
                function1.invoke(dismissPasswordSheet);
                function1.invoke(VerifyGoogleTwoFaAction.OnConfirmPasswordForWithdraw.INSTANCE);
                break;
            default:
                onAction.invoke(VerifyGoogleTwoFaAction.OnVerify.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
