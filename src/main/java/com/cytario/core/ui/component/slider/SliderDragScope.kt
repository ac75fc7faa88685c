/*
 * Forwards each dragBy distance in pixels straight to its owner's onDelta callback.
 */
package com.cytario.core.ui.component.slider

import androidx.compose.foundation.gestures.DragScope

internal class SliderDragScope(val owner: SliderDraggableState) : DragScope {
    override fun dragBy(pixels: Float) {
        owner.onDelta(pixels)
    }
}
