/*
 * Implements DraggableState by sending every delta, whether dispatched directly or from inside a
 * drag block, to the onDelta callback. drag runs the block under a mutex and sets isDragging
 * around it.
 */
package com.cytario.core.ui.component.slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

internal class SliderDraggableState(val onDelta: (Float) -> Unit) : DraggableState {
    val isDragging = mutableStateOf(false)
    val dragScope: DragScope =
        SliderDragScope(
            this
        )
    private val mutatorMutex = MutatorMutex()

    override fun dispatchRawDelta(delta: Float) {
        onDelta(delta)
    }

    override suspend fun drag(
        dragPriority: MutatePriority,
        block: suspend DragScope.() -> Unit
    ): Unit =
        coroutineScope {
            isDragging.value = true
            // A drag of equal or higher priority cancels the one already running; a lower-priority
            // drag is itself cancelled.
            mutatorMutex.mutateWith(
                dragScope,
                dragPriority,
                block
            )
            isDragging.value = false
        }
}
