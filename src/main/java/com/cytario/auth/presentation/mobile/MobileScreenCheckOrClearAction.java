/*
 * Wraps an action callback as a no-argument function: when invoked, it passes one of two fixed
 * mobile-screen actions to the held Function1, picks which one by the selector set at
 * construction, and returns Unit.
 */
package com.cytario.auth.presentation.mobile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MobileScreenCheckOrClearAction implements Function0 {
    /**
     * Receives the chosen action object; whatever it returns is ignored, because invoke always
     * returns Unit.INSTANCE.
     */
    public final Function1 $onAction;
    // 0 sends OnCheckMobile, any other value sends OnClearMobile
    public final int selector;

    public MobileScreenCheckOrClearAction(int i, Function1 function1) {
        this.selector = i;
        this.$onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.$onAction.invoke(MobileScreenUiAction.OnCheckMobile.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.$onAction.invoke(MobileScreenUiAction.OnClearMobile.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
