package com.cytario.multi_wallet.presentation.tabs.overview

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.cytario.services.pro.assets.domain.entity.WalletType
import com.skydoves.balloon.compose.BalloonWindow

/**
 * Stores the created balloon window at [index] of [windows], so it can be shown or dismissed later.
 */
internal fun BalloonWindowSetter(
    windows: SnapshotStateList<BalloonWindow>,
    index: Int
): (BalloonWindow) -> Unit = {
    if (index < windows.size) windows[index] = it else windows.add(it)
}

/**
 * Forwards the chosen wallet type unchanged, null included, to the caller's handler.
 */
internal fun BalloonOkClickHandler(
    onBalloonOkClicked: (WalletType?) -> Unit
): (WalletType?) -> Unit = {
    onBalloonOkClicked(it)
}
