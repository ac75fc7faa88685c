package com.cytario.trade.presentation.lite.component.dialog.online_video_player

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/**
 * Releases the trade video dialog's player when the dialog leaves the composition.
 */
class OnlineVideoPlayerTradeOnDispose(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
