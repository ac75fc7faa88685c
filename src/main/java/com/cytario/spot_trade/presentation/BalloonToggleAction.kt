/*
 * Dismisses the balloon held in one state and then shows the balloon held in a second state. It
 * shows it above its anchor for case indexes 2 and 4 and below for every other index. Each step is
 * skipped when its state holds null.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.runtime.MutableState

import com.skydoves.balloon.compose.BalloonWindow

class BalloonToggleAction(
    private val window: MutableState<BalloonWindow?>,
    private val anchorWindow: MutableState<BalloonWindow?>,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        val currentWindow = window.value
        if (currentWindow != null) {
            currentWindow.dismiss()
        }
        val nextWindow = anchorWindow.value
        if (nextWindow != null) {
            when (caseIndex) {
                2, 4 -> {
                    nextWindow.showAlignTop()
                }
                else -> {
                    nextWindow.showAlignBottom()
                }
            }
        }
    }
}
