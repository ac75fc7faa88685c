/*
 * Handles a tap on the slider by passing a new CustomSliderTapAction to BuildersKt.c along with
 * the stored CoroutineScope. The action is built from the captured draggable state and mutable
 * state, and the handler then returns Unit.
 */
package com.cytario.core.ui.component.slider;

import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SliderTapHandler implements Function1 {
    public final CoroutineScope scope;
    public final DraggableState draggableState;
    public final MutableState state;

    public SliderTapHandler(CoroutineScope coroutineScope, DraggableState draggableState, MutableState state) {
        this.scope = coroutineScope;
        this.draggableState = draggableState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object0) {
        // The argument must be an Offset, or the cast throws ClassCastException.
        Offset it = (Offset) object0;
        // The action receives only the draggable state and mutable state, with null as its third
        // argument. c is called with the scope, two nulls, the action and 3.
        BuildersKt.c(
                scope,
                null,
                null,
                new CustomSliderTapAction(
                        draggableState,
                        state,
                        null
                ), 3
        );
        return Unit.INSTANCE;
    }
}
