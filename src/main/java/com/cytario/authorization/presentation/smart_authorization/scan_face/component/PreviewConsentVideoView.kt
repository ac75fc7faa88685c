package com.cytario.authorization.presentation.smart_authorization.scan_face.component

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.cytario.analytics.sentry.reportException
import com.cytario.core.ui.component.ViewState
import java.io.File

/**
 * Previews a recorded consent video and offers upload or re-capture. A null file gives a player
 * with no media.
 */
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
    val isPlaying = remember { mutableStateOf(false) }

    // Keyed on the file, so a new recording builds a fresh player; the old one is released by the
    // disposable effect below.
    val exoPlayer =
        remember(file) {
            ExoPlayer
                .Builder(context)
                .build()
                .apply {
                    try {
                        val dataSourceFactory = DefaultDataSource.Factory(context)
                        // Wraps the default factory in a second DefaultDataSource.Factory; no
                        // cache is involved despite the name.
                        val cacheDataSourceFactory =
                            DefaultDataSource.Factory(
                                context,
                                dataSourceFactory,
                            )
                        file?.let {
                            val mediaSource =
                                ProgressiveMediaSource
                                    .Factory(cacheDataSourceFactory)
                                    .createMediaSource(MediaItem.fromUri(Uri.fromFile(file)))
                            setMediaSource(mediaSource)
                            prepare()
                        }
                    } catch (exception: Exception) {
                        reportException(exception)
                    }
                }
        }

    // Each new player starts paused at position zero, so playback waits for a user action.
    LaunchedEffect(exoPlayer) {
        exoPlayer.playWhenReady = false
        exoPlayer.seekTo(0)
    }

    // Tracks the playing state while the player is alive and releases it afterwards
    DisposableEffect(Unit, exoPlayer) {
        val listener = PreviewConsentVideoViewListener(isPlaying)
        exoPlayer.addListener(listener)
        PreviewConsentVideoViewDisposable(exoPlayer, listener)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Switching between the player view and the play button animates; both share the same
        // player and playing state.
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
                PlayButtonComposable(
                    exoPlayer = exoPlayer,
                    isPlaying = isPlaying.value,
                )
            }
        }
    }
}
