package com.cytario.margin.presentation

import androidx.compose.runtime.MutableState

import com.skydoves.balloon.compose.BalloonWindow

// Stores the balloon window in the given state
private suspend fun ShowBalloon(window: BalloonWindow, isBalloonWindow: MutableState<BalloonWindow?>) {
    // A later call replaces any window stored before; readers of the state see the newest one.
    isBalloonWindow.value = window
}
