package com.cytario.multi_wallet.presentation.tabs.overview

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.skydoves.balloon.compose.BalloonWindow

/**
 * Returns a closure that does nothing when no window has been stored at the index yet.
 */
internal fun BalloonWindowDismisser(
    windows: SnapshotStateList<BalloonWindow>,
    index: Int
): () -> Unit {
    return {
        windows.getOrNull(index)?.dismiss()
    }
}

/**
 * Dismisses the current balloon and shows the other one:
 * the second below its anchor, or the first above its anchor.
 */
internal fun BalloonWindowSwitcher(
    windows: SnapshotStateList<BalloonWindow>,
    showSecond: Boolean
): () -> Unit {
    // Dismiss runs before show so only one balloon is on screen; a missing window at either index
    // is skipped.
    return {
        if (showSecond) {
            windows.getOrNull(0)?.dismiss()
            windows.getOrNull(1)?.showAlignBottom()
        } else {
            windows.getOrNull(1)?.dismiss()
            windows.getOrNull(0)?.showAlignTop()
        }
    }
}
