/*
 * Reads whether a SliderDraggableState is dragging and returns Unit.
 */
package com.cytario.core.ui.component.slider;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DraggingStateReader implements Function0 {
    public final SliderDraggableState state;
    public DraggingStateReader(SliderDraggableState draggableState) {
        this.state = draggableState;
    }

    /**
     * isDragging must be a SnapshotMutableStateImpl holding a Boolean, or the casts throw
     * ClassCastException. The Boolean that is read is not returned.
     */
    @Override
    public final Object invoke() {
        ((Boolean) ((SnapshotMutableStateImpl) state.isDragging).getValue()).booleanValue();
        return Unit.INSTANCE;
    }


}
