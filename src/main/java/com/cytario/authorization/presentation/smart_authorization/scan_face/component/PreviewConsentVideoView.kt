/*
 * Previews a recorded consent video in an ExoPlayer and lets the user play it, record again or
 * upload it. A player is built for each file, and a listener copies its playing flag into Compose
 * state. When the player is replaced or leaves composition, a disposable removes that listener and
 * releases the player. showPreview switches between the full player with its action buttons and a
 * bare play button.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face.component

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.cytario.analytics.sentry.reportException
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.Bit24ProNewButton as ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R
import java.io.File

@Composable
@Suppress("ParameterNaming")
fun PreviewConsentVideoView(
    modifier: Modifier = Modifier,
    file: File?,
    showPreview: Boolean,
    uploadImageBtnViewState: ViewState,
    onUploadVideo: () -> Unit,
    onReCaptureVideo: () -> Unit,
) {
    val context = LocalContext.current
    // Written only by the player listener and read to show or hide the play buttons.
    val isPlaying = remember { mutableStateOf(false) }

    val exoPlayer =
        remember(file) {
            ExoPlayer
                .Builder(context)
                .build()
                .apply {
                    try {
                        val dataSourceFactory = DefaultDataSource.Factory(context)
                        // The plain factory is wrapped in a second DefaultDataSource.Factory, and
                        // that outer factory feeds the progressive media source.
                        val cacheDataSourceFactory =
                            DefaultDataSource.Factory(
                                context,
                                dataSourceFactory,
                            )
                        // With a null file the player is still built but gets no media and is not
                        // prepared, so pressing play shows nothing.
                        file?.let {
                            val mediaSource =
                                ProgressiveMediaSource
                                    .Factory(cacheDataSourceFactory)
                                    .createMediaSource(MediaItem.fromUri(Uri.fromFile(file)))
                            setMediaSource(mediaSource)
                            prepare()
                        }
                    } catch (exception: Exception) {
                        // Any failure while setting the media is reported, and the player is still
                        // returned without media.
                        reportException(exception)
                    }
                }
        }

    // Each new player starts paused at position 0, so the preview waits for the user to press
    // play.
    LaunchedEffect(exoPlayer) {
        exoPlayer.playWhenReady = false
        exoPlayer.seekTo(0)
    }

    // Tracks the playing state while the player is alive and releases it afterwards
    DisposableEffect(Unit, exoPlayer) {
        // The listener and player are handed to the disposable, which removes the listener before
        // release, so no callback reaches stale state.
        val listener = PreviewConsentVideoViewListener(isPlaying)
        exoPlayer.addListener(listener)
        PreviewConsentVideoViewDisposable(exoPlayer, listener)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Animates between the two layouts whenever showPreview flips.
        AnimatedContent(
            targetState = showPreview,
            label = "consentVideo:AnimatedContent",
        ) { isShown ->
            if (isShown) {
                VideoPlayer(
                    modifier = modifier,
                    context = context,
                    exoPlayer = exoPlayer,
                    isPlaying = isPlaying.value,
                    uploadVideoButtonState = uploadImageBtnViewState,
                    onReCaptureVideo = onReCaptureVideo,
                    onUploadVideo = onUploadVideo,
                )
            } else {
                // No PlayerView is attached here, so no video frame is drawn, but the button can
                // still start the player.
                PlayButtonComposable(
                    exoPlayer = exoPlayer,
                    isPlaying = isPlaying.value,
                )
            }
        }
    }
}

/** The recorded video with a play button over it while it is not playing, and record again or upload below it. */
@Composable
private fun VideoPlayer(
    modifier: Modifier,
    context: Context,
    exoPlayer: ExoPlayer,
    isPlaying: Boolean,
    uploadVideoButtonState: ViewState,
    onReCaptureVideo: () -> Unit,
    onUploadVideo: () -> Unit,
) {
    // The caller's modifier applies to this column only, not to the outer box.
    Column(modifier = modifier.fillMaxSize().padding(horizontal = currentProDimensions.horizontalPadding)) {
        // Weight 1 gives the video all the height left above the button row.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // The factory runs when the view is first created, and the player is attached to the
            // PlayerView at that point.
            AndroidView(modifier = Modifier.fillMaxSize(), factory = { PlayerView(context).apply { player = exoPlayer } })
            // Drawn after the PlayerView, so the play icon sits on top of the video.
            PlayButtonComposable(exoPlayer = exoPlayer, isPlaying = isPlaying)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)
        ) {
            // Record-again button that hands control back through onReCaptureVideo.
            ProNewButton(
                modifier = Modifier.weight(1f),
                buttonSize = ButtonSize.Large,
                buttonType = ButtonType.Outline(Color.Transparent, Bit24Theme.colors.outlineBorder),
                text = stringResource(R.string.tryAgain_),
                textColor = Bit24Theme.colors.outlineText,
                onClick = onReCaptureVideo
            )
            // Upload button whose viewState comes from the caller, for example a loading state
            // while the upload runs.
            ProNewButton(
                modifier = Modifier.weight(1f),
                buttonSize = ButtonSize.Large,
                buttonType = ButtonType.Fill(Bit24Theme.colors.primary),
                text = stringResource(R.string.confirmAndSend),
                viewState = uploadVideoButtonState,
                textColor = Bit24Theme.colors.onPrimary,
                onClick = onUploadVideo
            )
        }
    }
}

/** Plays the video from where it stands; hidden while it plays. */
@Composable
private fun PlayButtonComposable(
    exoPlayer: ExoPlayer,
    isPlaying: Boolean,
) {
    // Shown only while the listener reports that the player is not playing, so it disappears as
    // soon as playback starts and returns when it stops.
    if (!isPlaying) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // play() continues from the current position rather than seeking to the start.
            IconButton(onClick = { exoPlayer.play() }) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null)
            }
        }
    }
}
