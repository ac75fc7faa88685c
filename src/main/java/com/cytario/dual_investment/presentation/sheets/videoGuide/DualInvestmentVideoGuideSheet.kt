/*
 * Plays one guide video inside a bottom sheet. DualInvestmentVideoGuideSheet collects the Hilt
 * view model's state and passes it, the event flow and the action sink to the stateless content
 * composable. CommonScreen renders the content with the current VideoGuideModel. An ExoPlayer is
 * built from that model's videoLink, and its listener feeds two Compose states: the aspect ratio,
 * which sizes the video frame, and the loading flag, which shows a spinner. An effect starts
 * playback, and the player is handed to DisposableEffectFactory as the effect for disposal.
 */
package com.cytario.dual_investment.presentation.sheets.videoGuide

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController

import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.component.DisposableEffectFactory
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState

import ir.myter.bit24.R

import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DualInvestmentVideoGuideContent(
    navController: NavHostController,
    uiStickyState: State<UiState<VideoGuideModel>>,
    uiLooseStateFlow: Flow<LooseState<VideoGuideModel>>,
    sendAction: (VideoGuideUiAction) -> Unit,
    onClose: () -> Unit = {}
) {

    // The content lambda receives the VideoGuideModel whose videoLink is loaded into the player
    // below.
    CommonScreen(
        navController = navController,
        uiState = uiStickyState,
        events = uiLooseStateFlow,
        onAction = sendAction,
        fillParent = false,
        backgroundColor = Bit24Theme.currentColorSystem.bgBackground,
        content = { model ->
            CommonBottomSheet(
                title = stringResource(R.string.how_to_invest),
                onActionButtonClicked = onClose
            ) {
                // This outer box supplies the Blue50 backdrop. The video frame itself is the inner
                // box, which is clipped and sized by videoAspectRatio.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxSize()
                        .background(color = Bit24Theme.currentColorSystem.Blue50)
                ) {
                    // Get the current context
                    val context = LocalContext.current

                    // State to remember the aspect ratio of the video
                    var videoAspectRatio by remember { mutableFloatStateOf(16f / 9f) }
                    // Only the READY callback clears this flag, and nothing sets it back to true.
                    // A later rebuffer therefore shows no spinner.
                    var isLoading by remember { mutableStateOf(true) }

                    // Remember and configure the ExoPlayer instance
                    val exoPlayer = remember {
                        // remember has no key, so one player is built for this composition. A
                        // different videoLink arriving later would not replace the media item
                        // already set here.
                        ExoPlayer.Builder(context).build().apply {
                            setMediaItem(MediaItem.fromUri(model.videoLink))
                            // prepare begins loading the media before play is called, so the size
                            // and state callbacks can fire as soon as data arrives.
                            prepare()

                            // Add a listener to update the aspect ratio and loading state based on playback state
                            addListener(object : Player.Listener {
                                // A zero width or height keeps the previous ratio, which starts at
                                // 16:9. This avoids a zero, infinite or NaN ratio reaching
                                // aspectRatio. Example: 1280x720 gives 1.78, and 720x1280 gives
                                // 0.5625.
                                override fun onVideoSizeChanged(videoSize: VideoSize) {

                                    if (videoSize.width != 0 && videoSize.height != 0) {
                                        videoAspectRatio = videoSize.width.toFloat() / videoSize.height.toFloat()
                                    }
                                }

                                override fun onPlaybackStateChanged(state: Int) {
                                    // Only STATE_READY ends loading. IDLE, BUFFERING and ENDED
                                    // leave the flag unchanged.
                                    if (state == Player.STATE_READY) {
                                        isLoading = false
                                    }
                                }
                            })
                        }
                    }

                    // Effect to start playing the video when the composable is first shown
                    LaunchedEffect(exoPlayer) {
                        // The effect is keyed on the remembered player, so it runs once per player
                        // instance. play sets playWhenReady, so playback begins as soon as
                        // preparation finishes.
                        exoPlayer.play()
                    }

                    // Effect to stop and release the ExoPlayer instance when the composable is disposed
                    DisposableEffect(
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .clip(RoundedCornerShape(Bit24Theme.spacings.large))
                                .wrapContentHeight()
                                .aspectRatio(videoAspectRatio)
                        ) {
                            // Declared before the player view, but raised with zIndex so the
                            // spinner sits above it in the stacking order.
                            if (isLoading) CircularProgressIndicator(modifier = Modifier.align(Center).zIndex(1f))
                            // The factory runs once and attaches the same exoPlayer. There is no
                            // update block, so recompositions, such as a ratio change, do not
                            // touch the view; only its container resizes.
                            AndroidView(
                                factory = { ctx ->
                                    PlayerView(ctx).apply {
                                        // MATCH_PARENT in both directions makes the PlayerView
                                        // fill the inner box, whose height follows
                                        // videoAspectRatio.
                                        layoutParams = android.view.ViewGroup.LayoutParams(
                                            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                            android.view.ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                        // Attaching the player gives the view its rendering
                                        // surface and PlayerView's default playback controls.
                                        player = exoPlayer
                                    }
                                },
                                modifier = Modifier.fillMaxWidth().focusable()
                            )

                        },
                        // Release frees the decoder and network resources, and the player cannot
                        // be used afterwards, so stop comes first (DualInvestmentVideoGuideOnDispose).
                        effect = DisposableEffectFactory(exoPlayer, 1)
                    )
                }
            }
        }
    )
}

/**
 * The view model defaults to hiltViewModel(), scoped to the current ViewModelStoreOwner. Callers
 * can pass one in explicitly, for example from a preview or a test.
 */
@Composable
fun DualInvestmentVideoGuideSheet(
    navController: NavHostController,
    model: DualInvestmentVideoGuideViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The
    // content receives a State, so recompositions read the latest value.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    DualInvestmentVideoGuideContent(
        navController,
        uiState,
        model.looseStateFlow,
        model::sendAction,
        onClose = onClose
    )
}
