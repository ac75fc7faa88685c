/*
 * Shows a full-screen dialog that plays a remote video with Media3 ExoPlayer inside a PlayerView,
 * below a toolbar and an optional description. The player is built in a remember keyed on videoUrl
 * and released by a DisposableEffect keyed on that same instance. When a thumbnail URL is given,
 * VideoThumbnail covers the player, and playback waits until its play button is pressed. A shared
 * mutable flag then hides the cover, and playWhenReady starts the video. Setup errors go to the
 * caller's handler instead of being thrown.
 */
package com.cytario.core.ui.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun OnlineVideoPlayerDialog(
    @StringRes titleRes: Int,
    description: String? = null,
    videoUrl: String?,
    thumbnailUrl: String?,
    handleExceptionFun: (Exception) -> Unit,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on thumbnailUrl, so a new thumbnail brings the cover back. With a null URL the cover
    // starts hidden and never appears.
    val thumbnailVisibility = remember(thumbnailUrl) {
        mutableStateOf(thumbnailUrl != null)
    }
    // The player is built before the try block, so a setup exception still leaves an instance to
    // attach to the view and to release later.
    val exoPlayer = remember(videoUrl) {
        ExoPlayer.Builder(context).build().apply {
            try {
                val dataSourceFactory = DefaultDataSource.Factory(context)
                // The progressive media source reads through this factory, which wraps the plain
                // DefaultDataSource factory built on the line before.
                val cacheDataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context, dataSourceFactory)
                // A null videoUrl skips both setMediaSource and prepare, leaving a player with
                // nothing to play.
                videoUrl?.let {
                    val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(it))
                    setMediaSource(mediaSource)
                    prepare()
                }
                // Autoplay only when there is no thumbnail to show first
                playWhenReady = thumbnailUrl == null
            } catch (e: Exception) {
                // The exception is passed on instead of failing composition. If it is thrown
                // before the playWhenReady assignment, that assignment is skipped.
                handleExceptionFun(e)
            }
        }
    }
    // Keyed on the player, so a player replaced by a new videoUrl is released, as is the one
    // present when the dialog leaves composition.
    DisposableEffect(exoPlayer) {
        onDispose {
            exoPlayer.release()
        }
    }

    // A back press or an outside tap stops playback first, then hands the dismissal to the caller.
    // The player is released only once this dialog leaves composition.
    Dialog(
        onDismissRequest = {
            exoPlayer.stop()
            onDismissRequest()
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column {
            sheetToolbar(
                titleRes = titleRes,
                onCloseAction = onDismissRequest
            )
            description?.let { BasicText(text = it) }
            Box(modifier = Modifier.fillMaxSize()) {
                // The factory runs once per view; update attaches the current player when a later
                // videoUrl builds a new one.
                AndroidView(
                    factory = {
                        PlayerView(context).apply {
                            this.player = exoPlayer
                        }
                    },
                    update = { it.player = exoPlayer },
                    modifier = Modifier.fillMaxSize(),
                )
                // The cover sits above the PlayerView in the Box, so it hides the video. Pressing
                // it removes the cover and sets playWhenReady, which starts playback once the
                // player is ready.
                if (thumbnailVisibility.value) {
                    VideoThumbnail(
                        modifier = Modifier.fillMaxSize(),
                        thumbnailUrl = thumbnailUrl,
                        onPlayClicked = {
                            thumbnailVisibility.value = false
                            exoPlayer.playWhenReady = true
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws a box sized to the theme's thumbnail height that holds a cropped image: the remote URL,
 * else the drawable, else nothing. On top sits a click layer that fills the whole box with a
 * centered play icon, so a tap anywhere calls onPlayClicked.
 */
@Composable
fun VideoThumbnail(
    modifier: Modifier,
    thumbnailUrl: String? = null,
    @DrawableRes iconRes: Int? = null,
    onPlayClicked: () -> Unit,
) {

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(currentProDimensions().videoThumbnailHeight)
    ) {

        // A remote thumbnail takes precedence over the local image resource
        if (thumbnailUrl != null) {
            Bit24ProAsyncImage(
                modifier = Modifier.matchParentSize(),
                model = thumbnailUrl,
                contentScale = ContentScale.Crop
            )
        } else {
            iconRes?.let { renderImage(modifier = Modifier.matchParentSize(), resource = it, contentScale = ContentScale.Crop) }
        }

        ClickableItem(
            modifier = Modifier.matchParentSize(),
            contentAlignment = Alignment.Center,
            onClick = onPlayClicked,
        ) {
            renderImage(modifier = Modifier, resource = R.drawable.ic_play, contentScale = ContentScale.Fit)
        }
    }
}
