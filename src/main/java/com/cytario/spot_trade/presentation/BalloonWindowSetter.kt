/*
 * Stores a balloon window into shared Compose state so the dismiss and toggle actions can read it
 * later. Every case index assigns the window in the same way.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.runtime.MutableState

import com.skydoves.balloon.compose.BalloonWindow

class BalloonWindowSetter(
    private val state: MutableState<BalloonWindow?>,
    private val caseIndex: Int,
) : (BalloonWindow) -> Unit {
    override fun invoke(window: BalloonWindow) {
        when (caseIndex) {
            0, 1, 2 -> {
                state.value = window
            }
            else -> {
                state.value = window
            }
        }
    }
}
