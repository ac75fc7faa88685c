package com.cytario.authorization.presentation.edit_authorization_info.component

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * A clickable circle that plays the video again from the start (the restart action is remembered
 * per player).
 */
@Composable
fun ExoPlayerClickableItem(player: ExoPlayer) {
    // Remembers the click action, recreating it when the player changes
    val clickAction = remember(player) {
        {
            player.seekTo(0L)
            player.playWhenReady = true
            player.prepare()
        }
    }
    ClickableItem(shape = CircleShape, onClick = clickAction) {
        drawImage(R.drawable.ic_play, Modifier.size(currentProDimensions.iconSize))
    }
}
