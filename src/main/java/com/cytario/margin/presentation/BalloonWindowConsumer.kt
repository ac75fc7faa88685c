package com.cytario.margin.presentation

import androidx.compose.runtime.MutableState
import com.skydoves.balloon.compose.BalloonWindow

/**
 * Receives a composed balloon window: modes 0 and 1 store it in a state,
 * other modes pass it on to a callback.
 */
class BalloonWindowConsumer(
    val target: Any,
    val mode: Int,
) : (BalloonWindow) -> Unit {

    override fun invoke(window: BalloonWindow) {
        when (mode) {
            // Modes 0 and 1 require target to be a MutableState; the unchecked cast only fails
            // later, when the state is read as another type.
            0, 1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<BalloonWindow?>
                state.value = window
            }
            else -> {
                // Any other mode requires target to be a callback taking a BalloonWindow, or the
                // cast throws.
                @Suppress("UNCHECKED_CAST")
                val callback = target as (BalloonWindow) -> Unit
                callback(window)
            }
        }
    }
}
