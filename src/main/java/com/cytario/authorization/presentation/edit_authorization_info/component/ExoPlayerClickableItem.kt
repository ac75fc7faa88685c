package com.cytario.authorization.presentation.edit_authorization_info.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.media3.exoplayer.ExoPlayer
import com.cytario.authorization.presentation.smart_authorization.scan_face.component.previewLambda
import com.cytario.core.ui.component.ClickableItem

/**
 * Composable body for a clickable circle that restarts the player; mode 0 shows the video box, any
 * other mode shows the preview.
 */
class ExoPlayerClickableItem(val player: ExoPlayer, val mode: Int) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Remembers the click action, recreating it when the player changes
                val playerChanged = composer.changed(player)
                var clickAction = composer.rememberedValue()
                if (playerChanged || clickAction === Composer.Empty) {
                    clickAction = ExoPlayerRestartAction(player, 0)
                    composer.updateRememberedValue(clickAction)
                }
                ClickableItem(
                    null, null, 0f, 0L, 0L, 0L, 0L, 0L, false, CircleShape, false, false, null,
                    clickAction as () -> Unit, VideoPlayerBoxLambda, composer, 0, 196608, 15359
                )
            }

            else -> {
                // Same remember rule as mode 0, but the restart action gets mode 1.
                val playerChanged = composer.changed(player)
                var clickAction = composer.rememberedValue()
                if (playerChanged || clickAction === Composer.Empty) {
                    clickAction = ExoPlayerRestartAction(player, 1)
                    composer.updateRememberedValue(clickAction)
                }
                ClickableItem(
                    null, null, 0f, 0L, 0L, 0L, 0L, 0L, false, CircleShape, false, false, null,
                    clickAction as () -> Unit, previewLambda, composer, 0, 196608, 15359
                )
            }
        }
    }
}
