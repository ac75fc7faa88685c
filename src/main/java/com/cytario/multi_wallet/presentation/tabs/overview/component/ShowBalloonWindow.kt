/*
 * Hands the BalloonWindow to the given BalloonWindowSetter by invoking it once with the window.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

import com.cytario.multi_wallet.presentation.tabs.overview.BalloonWindowSetter
import com.skydoves.balloon.compose.BalloonWindow

suspend fun showBalloonWindow(
    action: BalloonWindowSetter,
    window: BalloonWindow
) {
    action(window)
}
