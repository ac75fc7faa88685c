/*
 * Wraps a one-argument action callback as a no-argument Kotlin function, so a click sends a fixed
 * RegisterUpdateUserInfoScreenUiActions value. Variant 0 sends ToggleIsForeigner and every other
 * variant sends ExpandWhyNeedThisSheet.
 */
package com.cytario.auth.presentation.register.screen.update_user_info;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserInfoSheetCallback implements Function0 {
    // Selects which action this callback sends.
    public final int variant;
    public final Function1 callback;

    public UserInfoSheetCallback(int variant, Function1 function1) {
        this.variant = variant;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                function1.invoke(RegisterUpdateUserInfoScreenUiActions.ToggleIsForeigner.INSTANCE);
                break;
            default:
                function1.invoke(RegisterUpdateUserInfoScreenUiActions.ExpandWhyNeedThisSheet.INSTANCE);
                break;
        }
        // Both branches reach this return, so the caller gets Unit whatever the wrapped callback
        // returned.
        return Unit.INSTANCE;
    }
}
