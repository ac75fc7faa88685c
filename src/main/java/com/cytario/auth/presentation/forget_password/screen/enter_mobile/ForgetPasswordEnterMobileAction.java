/*
 * Adapts a screen action handler into a no-argument Kotlin function whose action is picked by an
 * id fixed at construction. Each invocation forwards exactly one
 * ForgetPasswordEnterMobileScreenUiActions value to the handler and returns Unit.
 */
package com.cytario.auth.presentation.forget_password.screen.enter_mobile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForgetPasswordEnterMobileAction implements Function0 {
    public final int actionId;
    public final Function1<? super ForgetPasswordEnterMobileScreenUiActions, Unit> onAction;

    public ForgetPasswordEnterMobileAction(int actionId, Function1<? super ForgetPasswordEnterMobileScreenUiActions, Unit> var) {
        this.actionId = actionId;
        this.onAction = var;
    }

    // 0: clears the entered mobile, otherwise: requests the mobile check
    @Override
    public Object invoke() {
        switch (actionId) {
            case 0:
                // Sending an empty string through OnEnteredMobile resets the field through the
                // handler's normal input path.
                this.onAction.invoke(new ForgetPasswordEnterMobileScreenUiActions.OnEnteredMobile(""));
                break;
            default:
                onAction.invoke(ForgetPasswordEnterMobileScreenUiActions.OnCheckMobile.INSTANCE);
                break;
        }
        return Unit.INSTANCE;

    }
}
