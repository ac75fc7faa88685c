/*
 * Feeds the current values of two MutableState holders into a two-argument callback whenever this
 * Function0 is invoked.
 */
package com.cytario.bot.presentation.ranking.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateValueInvoker implements Function0 {
    public final Function2 callback;
    public final MutableState firstState;
    public final MutableState secondState;

    public StateValueInvoker(Function2 function2, MutableState mutableState, MutableState mutableState2) {
        this.callback = function2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Values are read at invoke time rather than captured at construction, so later state
        // writes are seen; the first state supplies the callback's first argument.
        this.callback.invoke(this.firstState.getValue(), this.secondState.getValue());
        return Unit.INSTANCE;
    }
}
