/*
 * Sets a slider's accessibility semantics. A disabled node is marked disabled, and every node gets
 * a set-progress action built from the range, step count, current value and callback.
 */
package com.cytario.core.ui.component.slider

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import kotlin.ranges.ClosedFloatingPointRange

class SliderSemanticsBlock(
    val enabled: Boolean,
    val valueRange: ClosedFloatingPointRange<Float>,
    val steps: Int,
    val value: Float,
    val onValueChange: (Float) -> Unit,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (!enabled) {
            receiver.disabled()
        }
        receiver.setProgress(action = StepSnapper(valueRange, steps, value, onValueChange))
    }
}
