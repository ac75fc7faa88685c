/*
 * Runs one of several updates on a shared Compose state, chosen by a numeric type code: showing a
 * balloon window, flipping a boolean, clearing to null, or setting true or false.
 */
package com.cytario.trade.presentation.pro.navigation

import androidx.compose.runtime.MutableState
import com.skydoves.balloon.compose.BalloonWindow

class BalloonToggleAction(val state: MutableState<Any?>, val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                (state.value as BalloonWindow?)?.showAlignBottom()
            }
            1, 2, 3, 4, 5, 6, 7, 11, 12 -> {
                // These codes need a non-null Boolean in the state, or the cast throws.
                val current = state.value as Boolean
                state.value = !current
            }
            8, 13, 14 -> {
                state.value = null
            }
            9, 15, 17, 19 -> {
                state.value = true
            }
            10, 16, 18 -> {
                state.value = false
            }
            else -> {
                state.value = false
            }
        }
    }
}
