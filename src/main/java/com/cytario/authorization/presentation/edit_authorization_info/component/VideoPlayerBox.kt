/*
 * Plays one video from a URL in an ExoPlayer-backed view, with an overlay item that fades in
 * whenever playback is not running. The URL is parsed once per value, and a player is built and
 * prepared once per URI without starting playback. A listener copies the player's playing state
 * into Compose state, which drives the overlay's visibility. When the effect leaves composition or
 * the player instance changes, the listener is removed and that player is released.
 */
package com.cytario.authorization.presentation.edit_authorization_info.component

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.cytario.analytics.sentry.reportException
import com.cytario.core.ui.theme.currentProDimensions

@OptIn(UnstableApi::class)
@Composable
fun VideoPlayerBox(modifier: Modifier, videoUrl: String) {
    val context = LocalContext.current
    // Starts false so the overlay is visible before the first playback event arrives.
    val isPlaying = remember { mutableStateOf(false) }
    val videoUri = remember(videoUrl) { Uri.parse(videoUrl) }

    // Keyed on the URI, so a new URL builds a new player; the previous one is released by the
    // disposal in the effect below.
    val exoPlayer = remember(videoUri) {
        ExoPlayer.Builder(context).build().apply {
            // Any exception during source setup is reported and swallowed, leaving a player built
            // but without a prepared source.
            try {
                val upstreamDataSource = DefaultDataSource.Factory(context)
                // This factory takes the one above as its upstream; ProgressiveMediaSource then
                // reads the media as a single file rather than an adaptive stream.
                val defaultDataSource = DefaultDataSource.Factory(context, upstreamDataSource)
                val mediaItem = MediaItem.fromUri(videoUri)
                val mediaSource = ProgressiveMediaSource.Factory(defaultDataSource).createMediaSource(mediaItem)

                setMediaSource(mediaSource)
                prepare()
            } catch (e: Exception) {
                reportException(e)
            }
        }
    }

    // Runs once per player: playback waits for a user action and the position is set to the start.
    LaunchedEffect(exoPlayer) {
        exoPlayer.playWhenReady = false
        exoPlayer.seekTo(0)
    }

    // With Unit and the player as keys, this restarts only when the player instance changes.
    DisposableEffect(Unit, exoPlayer) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
            }
        }

        exoPlayer.addListener(listener)

        // Removing the listener before release stops a released player from writing into the
        // playing state.
        onDispose {
            exoPlayer.removeListener(listener)
            exoPlayer.release()
        }
    }

    val dimensions = currentProDimensions()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        AndroidView(
            factory = PlayerViewFactory(context, exoPlayer, 0),
            modifier = Modifier
                .size(dimensions.videoSize)
                .clip(RoundedCornerShape(dimensions.videoCornerRadius)),
        )

        // The overlay shows only while not playing and fades out once the listener reports that
        // playback has started.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.Center),
            visible = !isPlaying.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ExoPlayerClickableItem(exoPlayer)
        }
    }
}
