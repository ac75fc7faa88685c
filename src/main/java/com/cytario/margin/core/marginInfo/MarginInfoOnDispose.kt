package com.cytario.margin.core.marginInfo

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/**
 * Releases the margin guide's player when its view leaves the composition.
 */
class MarginInfoOnDispose(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
