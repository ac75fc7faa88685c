/*
 * Turns one of three actions into a no-argument callback: kinds 0 and 1 each pass the stored scope
 * and a different MarginTradeScreenKt block to BuildersKt.c, while every other kind calls the
 * stored target as a Function0.
 */
package com.cytario.margin.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchOrInvokeAction implements Function0 {
    public final int kind;
    // a coroutine scope for kinds 0 and 1, a callback otherwise
    public final Object target;

    public LaunchOrInvokeAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The target's type must match the kind: a scope given with kind 2, or a callback given
        // with kind 0 or 1, fails the cast with a ClassCastException.
        switch (this.kind) {
            case 0:
                BuildersKt.c((CoroutineScope) this.target, null, null, new MarginTradeScreenKt$MarginTradeScreen$14$1$1$4$1$1$2$7$1$1(2, null), 3);
                return Unit.INSTANCE;
            case 1:
                BuildersKt.c((CoroutineScope) this.target, null, null, new MarginTradeScreenKt$MarginTradeScreen$14$1$1$4$1$2$8$1$1(2, null), 3);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
