package com.cytario.margin.presentation

import androidx.compose.runtime.MutableState
import com.skydoves.balloon.compose.BalloonWindow

/**
 * Dismisses the previous balloon and shows the current one, aligned to the top
 * of its anchor in mode 0 and to the bottom in every other mode.
 */
class BalloonRelayoutAction(
    val previousBalloon: MutableState<BalloonWindow?>,
    val currentBalloon: MutableState<BalloonWindow?>,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // Dismissing first means the two balloons are never shown together; a null
                // previous or current balloon is skipped without error.
                previousBalloon.value?.dismiss()
                currentBalloon.value?.showAlignTop()
            }
            // Modes 1 and 2 behave the same as any unlisted mode.
            1, 2 -> {
                previousBalloon.value?.dismiss()
                currentBalloon.value?.showAlignBottom()
            }
            else -> {
                previousBalloon.value?.dismiss()
                currentBalloon.value?.showAlignBottom()
            }
        }
    }
}
