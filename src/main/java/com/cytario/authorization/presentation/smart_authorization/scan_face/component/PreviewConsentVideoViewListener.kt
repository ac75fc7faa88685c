/*
 * Player listener that mirrors ExoPlayer's playing flag into Compose state, so the play buttons
 * hide and reappear.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face.component

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

class PreviewConsentVideoViewListener(
    val state: MutableState<Boolean>,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        state.value = isPlaying
    }
}
