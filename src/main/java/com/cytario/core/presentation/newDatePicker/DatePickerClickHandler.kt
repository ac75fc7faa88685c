package com.cytario.core.presentation.newDatePicker

import androidx.compose.runtime.MutableState
import com.skydoves.balloon.compose.BalloonWindow

// Mode 0 toggles the end picker, mode 1 the start picker; any other mode hides the first balloon and shows the second.
class DatePickerClickHandler(
    private val state: MutableState<Any?>,
    private val otherState: MutableState<Any?>,
    private val mode: Int,
) : () -> Unit {
    /**
     * Modes 0 and 1 flip their picker off if it is already open, else open it, and always clear
     * the other state so only one picker is active.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                // A safe cast makes any non-End value count as closed.
                val end = state.value as? PickType.End
                state.value = if (end != null) null else PickType.End
                otherState.value = null
            }
            1 -> {
                val start = state.value as? PickType.Start
                state.value = if (start != null) null else PickType.Start
                otherState.value = null
            }
            else -> {
                (state.value as BalloonWindow?)?.dismiss()
                (otherState.value as BalloonWindow?)?.showAlignBottom()
            }
        }
    }
}
