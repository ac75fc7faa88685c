/*
 * Runs a supplied action together with a balloon window read from shared Compose state, and the
 * case index sets the order of steps. Case 0 runs the action and then shows the window below its
 * anchor. Case 1 dismisses the window before running the action. Any other index runs the action
 * and then dismisses.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.runtime.MutableState

import com.skydoves.balloon.compose.BalloonWindow

class BalloonDismissAction(
    private val action: () -> Unit,
    private val window: MutableState<BalloonWindow?>,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                action()
                val currentWindow = window.value
                // The state holds null until a window has been stored, and then only the action
                // runs.
                if (currentWindow != null) {
                    currentWindow.showAlignBottom()
                }
            }
            1 -> {
                val currentWindow = window.value
                if (currentWindow != null) {
                    currentWindow.dismiss()
                }
                action()
            }
            else -> {
                action()
                val currentWindow = window.value
                if (currentWindow != null) {
                    currentWindow.dismiss()
                }
            }
        }
    }
}
