package com.cytario.dual_investment.presentation.sheets.videoGuide

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/**
 * Ends the guide's player when its box leaves the composition: stop first, then release.
 */
class DualInvestmentVideoGuideOnDispose(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.stop()
        player.release()
    }
}
