/*
 * Shows a full-screen dialog with a header holding a close button and the title, and below it
 * either a cover image or an inline video player. One ExoPlayer is built per url and set up for
 * progressive playback. It is released through a DisposableEffect keyed on that same player. A
 * remembered flag picks between cover and player, and Crossfade animates the change. Tapping the
 * cover clears the flag and starts playback on the player that is already prepared.
 */
package com.cytario.trade.presentation.lite.component.dialog.online_video_player

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.cytario.analytics.sentry.reportException
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.VideoThumbnail
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun OnlineVideoPlayerDialog(
    title: String,
    url: String?,
    coverUrl: String?
) {
    val nav = LocalNavController.current
    val context = LocalContext.current
    // Keyed on coverUrl, so a new cover resets the flag. It starts true only when a cover exists,
    // so a null coverUrl goes straight to the player.
    val isCoverShowing = remember(coverUrl) {
        mutableStateOf(coverUrl != null)
    }
    // Keyed on url, so a different url builds a fresh player and the old one is released by the
    // effect below. A null url leaves the player with no media source, so the player view shows
    // nothing to play.
    val exoPlayer = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            try {
                val dataSourceFactory = DefaultDataSource.Factory(context)
                // This second DefaultDataSource.Factory wraps the first and is the factory the
                // progressive source reads through.
                val extractorsFactory = DefaultDataSource.Factory(context, dataSourceFactory)
                if (url != null) {
                    val mediaSource =
                        ProgressiveMediaSource.Factory(extractorsFactory)
                            .createMediaSource(MediaItem.fromUri(url))
                    setMediaSource(mediaSource)
                    prepare()
                }
                // Start right away only when there is no cover shown first
                playWhenReady = coverUrl == null
            } catch (e: Exception) {
                // A failure during setup is only reported; the player built before the failure is
                // still returned and used below.
                e.reportException()
            }
        }
    }
    // Keyed on the player, so each player is released when it is replaced or the dialog leaves composition.
    DisposableEffect(exoPlayer) {
        onDispose {
            exoPlayer.release()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Bit24Theme.currentColorSystem.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.headerPadding),
            verticalAlignment = Alignment.CenterVertically) {
            // Popping the back stack removes this dialog from composition, which fires onDispose
            // and releases the player.
            Bit24ProNewIconButton(
                modifier = Modifier.padding(vertical = currentProDimensions.headerPadding),
                type = IconButtonType.Icon(),
                size = IconButtonSize.Custom(
                    currentProDimensions.iconButtonSize,
                    currentProDimensions.iconSize,
                    currentProDimensions.spacingLarge
                ),
                icon = R.drawable.close_icon_new,
                curveType = CurveType.Full,
                backgroundColor = Color.Transparent,
                onClick = { nav.popBackStack() }
            )
            plainText(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = currentProDimensions.titleHorizontalPadding,
                        vertical = currentProDimensions.titleVerticalPadding
                    ),
                text = title,
                style = currentTypography.title,
            )
        }
        // The flag only moves from true to false here, on the cover tap, so the animation runs
        // once from cover to player.
        Crossfade(
            targetState = isCoverShowing.value,
            label = "videoCover:animatedCrossFade",
        ) { showCover ->
            // The cover, whose tap hides it and plays the video, or the player (the source form of
            // the compiled VideoPlayerLambda).
            if (showCover) {
                // Tapping play hides the cover and sets playWhenReady. The player was prepared
                // with playWhenReady false whenever a cover was given, so playback starts only
                // now.
                VideoThumbnail(
                    modifier = Modifier.padding(currentProDimensions.contentPadding),
                    thumbnailUrl = coverUrl,
                    onPlayClicked = {
                        isCoverShowing.value = false
                        exoPlayer.playWhenReady = true
                    }
                )
            } else {
                // The factory binds the player once when the view is created. The update block
                // binds it again on recomposition, so a player rebuilt for a new url is attached
                // to the same PlayerView.
                AndroidView(
                    factory = { PlayerView(context).apply { player = exoPlayer } },
                    update = { it.player = exoPlayer },
                    modifier = Modifier
                        .padding(currentProDimensions.contentPadding)
                        .fillMaxWidth()
                        .heightIn(max = currentProDimensions.videoMaxHeight)
                        .clip(RoundedCornerShape(currentProDimensions.cornerRadius))
                )
            }
        }
    }
}
