package com.cytario.margin.presentation

import androidx.compose.runtime.MutableState
import com.skydoves.balloon.compose.BalloonWindow

/**
 * Runs an action together with a balloon: mode 0 runs it and then shows the balloon
 * below its anchor, mode 1 dismisses the balloon before running it, other modes
 * run it and dismiss the balloon afterwards.
 */
class BalloonDismissAction(
    val action: () -> Unit,
    val balloon: MutableState<BalloonWindow?>,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // The action runs before the balloon is shown, so the balloon appears after any
                // state change the action makes.
                action()
                balloon.value?.showAlignBottom()
            }
            1 -> {
                // Dismissing before the action keeps the balloon from staying up while the action
                // runs.
                balloon.value?.dismiss()
                action()
            }
            else -> {
                // Here the balloon stays up until the action returns; if the action throws, the
                // balloon is not dismissed.
                action()
                balloon.value?.dismiss()
            }
        }
    }
}
