/*
 * Wraps a small no-argument action chosen by variant, using two captured values, receiver and
 * argument, whose types depend on that variant. TooltipContentLambda creates it with variant 0 as
 * its click handler. Every branch returns Unit.
 */
package com.cytario.core.ui;

import androidx.compose.material3.TooltipState;

import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.core.ui.viewmodel.UiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ActionRunnable implements Function0 {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public ActionRunnable(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (variant) {
            case 0:
                // Variant 0 treats receiver as a CoroutineScope and argument as a TooltipState,
                // and builds a TooltipKt$Bit24ProInfoTooltip$2$1$1$1 block from the state for
                // BuildersKt.c.
                BuildersKt.c((CoroutineScope) receiver, null, null, new TooltipKt$Bit24ProInfoTooltip$2$1$1$1((TooltipState) argument, null), 3);
                return Unit.INSTANCE;
            case 1:
                ((Function1) receiver).invoke((BottomBarItem) argument);
                return Unit.INSTANCE;
            default:
                // In the default branch the callback receives the error's retryAction only when
                // both are non-null. An error without a retry action, or a null callback, does
                // nothing.
                StickyState.Error error = (StickyState.Error) receiver;
                Function1 function1 = (Function1) argument;
                UiAction uiAction = error.retryAction;
                if (uiAction != null && function1 != null) {
                    function1.invoke(uiAction);
                }
                return Unit.INSTANCE;
        }
    }
}
