/*
 * Stores one layout measurement in a MutableIntState, chosen by a fixed index. Indices 0 and 1
 * store a text layout's line count, 3 to 5 store a size's width, and 2 plus every other index
 * store a size's height.
 */
package com.cytario.authorization.presentation.manual_authorization

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize

// Indices 0 and 1 receive text layout results, the others receive measured sizes.
class MeasuredWidthHandler(
    private val state: MutableIntState,
    private val index: Int,
): (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The value is cast without a check, so a value of the wrong type for the index throws
        // ClassCastException.
        when(index){
            0 -> {
                state.intValue = (value as TextLayoutResult).lineCount
            }
            1 -> {
                state.intValue = (value as TextLayoutResult).lineCount
            }
            2 -> {
                state.intValue = (value as IntSize).height
            }
            3 -> {
                state.intValue = (value as IntSize).width
            }
            4 -> {
                state.intValue = (value as IntSize).width
            }
            5 -> {
                state.intValue = (value as IntSize).width
            }
            else -> {
                // This case covers negative indices and every index from 6 up. For example, index
                // 7 with an IntSize of 100 by 40 stores 40.
                state.intValue = (value as IntSize).height
            }
        }
    }
}
