/*
 * Adds tap handling to a slider's modifier chain. When enabled, it remembers a coroutine scope and
 * a handler from sliderTapModifierHandler, then installs that handler as a pointerInput block.
 */
package com.cytario.core.ui.component.slider

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

class SliderTapModifier(
    val enabled: Boolean,
    val draggableState: DraggableState,
    val interactionSource: MutableInteractionSource,
    val steps: Int,
    val isRtl: Boolean,
    val rawOffset: MutableState<Float>,
    val totalWidth: State<Float>,
    val pressOffset: MutableState<Float>,
) {
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        // A disabled slider gets its modifier back unchanged, so no pointer input is attached.
        if (!enabled) return modifier
        
        val scope = rememberCoroutineScope()
        // pointerInput restarts its block when any of these four keys changes. rawOffset,
        // totalWidth and pressOffset are not keys here and reach the block only through the
        // remembered handler.
        val keys = arrayOf(draggableState, interactionSource, steps, isRtl)
        val handler = remember(isRtl, steps, rawOffset, totalWidth, scope, draggableState, pressOffset) {
            sliderTapModifierHandler(
                isRtl, steps, rawOffset, totalWidth, scope, draggableState, pressOffset
            )
        }
        
        return modifier.pointerInput(*keys, block = handler)
    }
}
