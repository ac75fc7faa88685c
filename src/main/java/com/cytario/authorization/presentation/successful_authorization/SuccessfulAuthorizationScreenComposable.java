/*
 * Two-argument composable lambda that renders SuccessfulAuthorizationScreen with the onAction
 * callback captured at construction.
 */
package com.cytario.authorization.presentation.successful_authorization;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuccessfulAuthorizationScreenComposable implements Function2 {
    public final Function1 onAction;

    public SuccessfulAuthorizationScreenComposable(int i, Function1 function1) {
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The composer comes from the first argument, and the last argument is always
        // RecomposeScopeImplKt.a(1).
        SuccessfulAuthorizationScreenKt.SuccessfulAuthorizationScreen(this.onAction, (Composer) composerArg, RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
    }
}
