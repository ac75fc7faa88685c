/*
 * Zero-argument callback that sends the BackToHome action when invoked. The action goes either to
 * a SuccessfulAuthorizationScreenViewModel or to a plain action callback, depending on kind.
 */
package com.cytario.authorization.presentation.successful_authorization;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackToHomeClickAction implements Function0 {
    /**
     * Picks the dispatch path in invoke. A value of 0 casts target to the view model, and any
     * other value casts it to Function1, so a target of the wrong type fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public BackToHomeClickAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind 0: target is the view model, otherwise an action callback
        switch (this.kind) {
            case 0:
                ((SuccessfulAuthorizationScreenViewModel) this.target).onAction(SuccessfulAuthorizationScreenUiActions.BackToHome.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(SuccessfulAuthorizationScreenUiActions.BackToHome.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
