/*
 * Cleanup for the preview's DisposableEffect: it detaches the playing-state listener, then
 * releases the player for good.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face.component

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PreviewConsentVideoViewDisposable(
    val player: ExoPlayer,
    val listener: PreviewConsentVideoViewListener,
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
        player.release()
    }
}
