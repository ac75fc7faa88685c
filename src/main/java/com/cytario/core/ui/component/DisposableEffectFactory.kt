/*
 * Acts as the dispose step of a Compose DisposableEffect, and returns one of four dispose results
 * that each wrap the same ExoPlayer.
 */
package com.cytario.core.ui.component

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import com.cytario.dual_investment.presentation.sheets.videoGuide.DualInvestmentVideoGuideOnDispose
import com.cytario.margin.core.marginInfo.MarginInfoOnDispose
import com.cytario.trade.presentation.lite.component.dialog.online_video_player.OnlineVideoPlayerTradeOnDispose

class DisposableEffectFactory(
    private val player: ExoPlayer,
    private val factoryType: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Codes 0, 1 and 2 each select a fixed variant. Any other value, negative ones included, falls
     * through to the trade variant.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (factoryType) {
        0 -> OnlineVideoPlayerOnDispose(player)
        1 -> DualInvestmentVideoGuideOnDispose(player)
        2 -> MarginInfoOnDispose(player)
        else -> OnlineVideoPlayerTradeOnDispose(player)
    }
}
