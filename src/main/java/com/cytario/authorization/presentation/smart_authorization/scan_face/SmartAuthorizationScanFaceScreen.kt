package com.cytario.authorization.presentation.smart_authorization.scan_face

import android.Manifest
import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.alpha.livenesssdk.LivenessFragment
import com.cytario.authorization.presentation.smart_authorization.scan_face.component.ErrorScreen
import com.cytario.authorization.presentation.smart_authorization.scan_face.component.PreviewConsentVideoView
import com.cytario.authorization.presentation.smart_authorization.scan_face.component.UploadProgress
import com.cytario.authorization.presentation.smart_authorization.scan_face.model.ScanStep
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProAuthorizationTopBar
import ir.myter.bit24.R

/**
 * The liveness step of smart verification, opened with the ID card upload's token: the liveness
 * fragment on the front camera while a step is taken, the consent video's preview, the uploads'
 * progress and their errors.
 */
@Composable
fun ScanFaceScreen(
    navController: NavHostController,
    viewModel: SmartAuthorizationScanFaceScreenViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val content = remember(viewModel, context) { ScreenContentRenderer(viewModel, context) }
    val snackbarHostState = remember { SnackbarHostState() }

    BackHandler { viewModel.sendAction(SmartAuthorizationScanFaceScreenUiActions.OnBackPressed) }
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        snackbarHostState = snackbarHostState,
        topBar = {
            Bit24ProAuthorizationTopBar(
                subtitleRes = null,
                trailingRes = R.string.faceScan,
                onBack = { viewModel.sendAction(SmartAuthorizationScanFaceScreenUiActions.OnBackPressed) },
            )
        },
        content = { model -> content(model, snackbarHostState) },
    )
}

/** What each step shows. */
@Composable
fun ScanFaceContent(
    model: SmartAuthorizationScanFaceScreenUiModel,
    sendAction: (SmartAuthorizationScanFaceScreenUiActions) -> Unit,
    context: Context,
) {
    Box {
        // The fragment records the consent right after the face's bars: it stays, under the
        // selfie's and the gif's uploads (their progress or error), until it hands the recording on.
        if (model.speechRecognition == null && model.scanStep != ScanStep.PreviewConsentVideo) {
            LivenessContent(model, sendAction, context as FragmentActivity)
        }
        when (model.scanStep) {
            ScanStep.TakingLiveness, ScanStep.TakingConsentVideo, ScanStep.TakingGif -> Unit

            ScanStep.PreviewConsentVideo -> PreviewConsentVideoView(
                file = model.speechRecognition,
                showPreview = true,
                uploadImageBtnViewState = model.uploadVideoButtonState,
                onUploadVideo = { sendAction(SmartAuthorizationScanFaceScreenUiActions.UploadSpeechRecognition) },
                onReCaptureVideo = { sendAction(SmartAuthorizationScanFaceScreenUiActions.OnReCaptureVideo) },
            )

            ScanStep.ErrorUploadingConsentVideo, ScanStep.ErrorUploadingSelfie, ScanStep.ErrorUploadingGif ->
                ErrorScreen(onRetryClicked = { sendAction(SmartAuthorizationScanFaceScreenUiActions.OnRetryClicked) })

            else -> UploadProgress(progress = model.uploadProgress)
        }
    }
}

/**
 * The liveness fragment in the screen, its results and warnings sent to the view model; it asks
 * for the camera (then the microphone) as it comes, and granted, binds the front camera.
 */
@Composable
private fun LivenessContent(
    model: SmartAuthorizationScanFaceScreenUiModel,
    sendAction: (SmartAuthorizationScanFaceScreenUiActions) -> Unit,
    activity: FragmentActivity,
) {
    val scope = rememberCoroutineScope()
    val containerId = remember { View.generateViewId() }
    val fragment = remember {
        LivenessFragment().apply {
            resultListener = ScanFaceListener(scope, sendAction) { warning ->
                sendAction(SmartAuthorizationScanFaceScreenUiActions.ShowWarning(warning))
            }
        }
    }
    // The text to read aloud for the consent video.
    SideEffect { fragment.consentText = model.speechText }

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { FragmentContainerView(it).apply { id = containerId } },
    )
    LaunchedEffect(fragment) {
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commitNow()
        fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
    DisposableEffect(fragment) {
        onDispose {
            if (!activity.supportFragmentManager.isDestroyed) {
                activity.supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            }
        }
    }
}
