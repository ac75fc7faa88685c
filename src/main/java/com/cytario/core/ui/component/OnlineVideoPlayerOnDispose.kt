package com.cytario.core.ui.component

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/**
 * Releases the online video dialog's player when the dialog leaves the composition.
 */
class OnlineVideoPlayerOnDispose(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
