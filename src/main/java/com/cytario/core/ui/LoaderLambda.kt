/*
 * Holds two unrelated actions in one function object, chosen by kind. Kind 0 hides the soft
 * keyboard and clears focus; any other kind draws an eight-spoke loader into the DrawScope passed
 * as the argument. stateA and stateB are cast to the types each branch expects, so callers must
 * pass values that match the kind. Both branches return Unit.
 */
package com.cytario.core.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.SoftwareKeyboardController

class LoaderLambda(
    val kind: Int, 
    val stateA: Any?,
    val stateB: Any?
) : Function1<Any?, Any?>  {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // The keyboard controller may be null, but focusManager is cast as non-null.
                val keyboardController = stateA as SoftwareKeyboardController? 
                val focusManager = stateB as FocusManager
                keyboardController?.hide()
                // With force set to false, clearing focus is not forced.
                focusManager.clearFocus(false)
                return Unit
            }
            else -> {
                val alphaAnimationList = stateA as ArrayList<State<Color>>
                val alphasList = stateB as ArrayList<Animatable<Float, AnimationVector1D>>
                with(argument as DrawScope) {
                    // Both lists need at least 8 entries, one per spoke.
                    val listItemsCount = 8
                    repeat(listItemsCount) { i ->
                        rotate(i * 360f / listItemsCount) {
                            // With a height of 200 and an animated value of 0.5, the spoke runs
                            // from y 50 to y 25. At value 1 both ends meet.
                            val alphaAnimationEndValue = 1f
                            // Each spoke grows from a quarter of the height; it is hidden once its animation ends
                            drawLine(
                                color = alphaAnimationList[i].value,
                                start = Offset(
                                    x = size.width / 2,
                                    y = size.height / 4
                                ),
                                end = Offset(
                                    x = size.width / 2,
                                    y = alphasList[i].value * size.height / 4
                                ),
                                strokeWidth = 4f,
                                cap = StrokeCap.Round,
                                alpha = if (alphasList[i].value < alphaAnimationEndValue) 1f else 0f
                            )
                        }
                    }
                }
                return Unit
            }
        }
    }
}
