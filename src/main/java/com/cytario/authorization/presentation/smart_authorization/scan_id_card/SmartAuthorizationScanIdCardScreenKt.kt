/*
 * Shows a full-screen back-camera preview for photographing an ID card, once the needed runtime
 * permissions are granted. The screen composable runs the permission flow. It checks grants,
 * reports them to the view model as actions, asks for a permission sheet, and, when the view
 * model's trigger flow emits true, either launches the system request or opens the app's settings
 * page. Content binds a CameraX preview and image capture to the lifecycle and reports the screen
 * size and the on-screen card frame. Its capture button hands the bitmap from takePhoto to the
 * view model, together with the callback for the current card side. Permission state lives in two
 * local state holders and is mirrored into the view model through actions.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card

import com.cytario.authorization.presentation.smart_authorization.scan_id_card.component.ImageSide
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Size
import android.view.Surface
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.component.ImageCaptureGuideBox
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.component.ImageCaptureLoading
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.dokar.sheets.BottomSheetValue
import ir.myter.bit24.R
import kotlinx.coroutines.flow.collectLatest

/**
 * Local permission state decides whether Content shows the camera, and matching actions keep the
 * view model's copy in step. The two image callbacks are not called here. They are passed down
 * unchanged, and one of them is picked at capture time by the current image side.
 */
@Composable
fun SmartAuthorizationScanIdCardScreen(
    navController: NavHostController,
    viewModel: SmartAuthorizationScanIdCardScreenViewModel = hiltViewModel(),
                                       onFrontImageCaptured:(Bitmap) -> Unit,
                                       onBackImageCaptured:(Bitmap) -> Unit) {

    val context = LocalContext.current

    val scope = rememberCoroutineScope()

    val lifecycleOwner = LocalLifecycleOwner.current

    val density = LocalDensity.current

    val configuration = LocalConfiguration.current

    // On API 32 (S_V2) and lower, WRITE_EXTERNAL_STORAGE is added, and from API 33 only camera and
    // audio are asked for. The same array feeds the first check, the resume re-check and the
    // launcher request, so all three test the same set.
    val permissions =
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        }

    // The first value comes from the grants at first composition, and remember keeps it across
    // recompositions. After that it changes only in the launcher callback or the resume observer,
    // and the shown code only ever sets it to true.
    var isAllPermissionsGranted by remember {
        mutableStateOf(
            permissions.all { permission ->
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }
        )
    }

    // Starts false, so the first trigger always goes to the system dialog rather than to settings.
    // It gets its real value only from the launcher callback after a denial.
    var isPermanentlyDenied by remember { mutableStateOf(false) }

    // An empty result map counts as not granted, just like any false entry. For example
    // {CAMERA=true, RECORD_AUDIO=false} takes the else branch.
    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean> ->
            if (result.isNotEmpty() && result.values.all { it }) {
                isAllPermissionsGranted = true
                viewModel.sendAction(
                    action = SmartAuthorizationScanIdCardScreenUiActions.SetAllPermissionsGranted
                )

            } else {
                // A permission counts as permanently denied when it was refused and the system
                // reports that no rationale should be shown, the usual sign that its dialog will
                // not appear again. One such permission is enough to make this true.
                isPermanentlyDenied = result.any { (permission, granted) ->
                    !granted && !ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission)
                }
                // The not-granted state is sent before the sheet request. The sheet request
                // carries the coroutine context of this composition's scope.
                viewModel.sendAction(
                    action = SmartAuthorizationScanIdCardScreenUiActions.SetAllPermissionsNotGranted
                )

                viewModel.sendAction(
                    action = SmartAuthorizationScanIdCardScreenUiActions.ShowRequestPermissionSheet(
                        coroutineContext = scope.coroutineContext
                    )
                )
            }
        }

    // Keyed on Unit, so it runs once each time the screen enters composition and reports the state
    // computed by the first permission check.
    LaunchedEffect(key1 = Unit) {
        if (isAllPermissionsGranted) {
            viewModel.sendAction(
                action = SmartAuthorizationScanIdCardScreenUiActions.SetAllPermissionsGranted
            )

        } else {
            viewModel.sendAction(
                action = SmartAuthorizationScanIdCardScreenUiActions.SetAllPermissionsNotGranted
            )
            viewModel.sendAction(
                action = SmartAuthorizationScanIdCardScreenUiActions.ShowRequestPermissionSheet(
                    coroutineContext = scope.coroutineContext
                )
            )
        }
    }

    // Re-checks the permissions when the user comes back to the screen, e.g. from the settings app
    DisposableEffect(lifecycleOwner) {
        // Only an ON_RESUME with every permission granted changes anything. A resume with any
        // permission still missing leaves both the local state and the view model as they are.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME &&
                permissions.all { permission ->
                    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                }
            ) {
                isAllPermissionsGranted = true
                viewModel.sendAction(
                    action = SmartAuthorizationScanIdCardScreenUiActions.SetAllPermissionsGranted
                )
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // collectLatest cancels the handling of an earlier trigger when a new one arrives, and a false
    // value does nothing. The settings branch can only run after a denial has set
    // isPermanentlyDenied.
    LaunchedEffect(key1 = Unit) {
        viewModel.triggerFlow.collectLatest { triggered ->
            if (triggered) {
                for (permission in permissions) {
                    // When a missing permission can no longer be requested with the system dialog,
                    // the settings screen is opened instead and the loop stops. Otherwise all
                    // permissions are requested together.
                    if (isPermanentlyDenied &&
                        ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(
                            context as Activity,
                            permission
                        )
                    ) {
                        // Intent to open the app's settings screen for permissions management
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // The package URI points the settings intent at this app's own details
                            // page.
                            data = Uri.fromParts("package", context.packageName, null)
                            context.startActivity(this)
                        }
                        // Returning skips launcher.launch, so the system dialog is not started
                        // while the settings screen is opening.
                        return@collectLatest
                    }
                }
                // The whole array is requested, already granted entries included, so the result
                // map normally has one entry per permission.
                launcher.launch(permissions)
            }
        }
    }

    // Converts the configuration's dp size to pixels with the current density. For example,
    // 360×800 dp at density 3.0 gives 1080f×2400f, which is sent to the view model once per entry
    // into composition.
    LaunchedEffect(key1 = Unit) {
        val screenWidthPx: Float
        val screenHeightPx: Float
        with(density) {
            screenWidthPx = configuration.screenWidthDp.dp.toPx()
            screenHeightPx = configuration.screenHeightDp.dp.toPx()
        }

        viewModel.sendAction(
            action = SmartAuthorizationScanIdCardScreenUiActions.SetScreenSize(
                androidx.compose.ui.geometry.Size(screenWidthPx, screenHeightPx)
            )
        )
    }

    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // The bottom sheet content object is created once per view model instance by
    // remember(viewModel), and then invoked with each new uiModel.
    CommonScreen(
        navController = navController,
        uiState = state,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {},
        content = { uiModel ->
            Content(
                uiModel = uiModel,
                sendAction = viewModel::sendAction,
                isAllPermissionsGranted = isAllPermissionsGranted,
                onFrontImageCaptured = onFrontImageCaptured,
                onBackImageCaptured = onBackImageCaptured
            )
        },
        bottomSheetContent = { uiModel -> remember(viewModel) { ScanIdCardBottomSheetContent(viewModel) }(uiModel) },
    )
}

/**
 * Draws nothing at all until isAllPermissionsGranted is true, so the camera is never bound without
 * permissions.
 */
@Composable
private fun Content(
    uiModel: SmartAuthorizationScanIdCardScreenUiModel,
    sendAction: (SmartAuthorizationScanIdCardScreenUiActions) -> Unit,
    isAllPermissionsGranted: Boolean,
    onFrontImageCaptured: (Bitmap) -> Unit,
    onBackImageCaptured: (Bitmap) -> Unit,
) {
    val context = LocalContext.current

    val lifecycleOwner = LocalLifecycleOwner.current

    val configuration = LocalConfiguration.current

    val density = LocalDensity.current

    // Remembered so the same provider future backs both the binding listener and the unbind on
    // dispose.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }

    // Built once per composition entry and shared by the binding and every takePhoto call. The
    // target size is the screen size in pixels, for example 1080×2400, with rotation fixed at
    // ROTATION_0.
    val imageCapture = remember {
        ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetRotation(Surface.ROTATION_0)
            .setTargetResolution(
                Size(
                    with(density) { configuration.screenWidthDp.dp.toPx() }.toInt(),
                    with(density) { configuration.screenHeightDp.dp.toPx() }.toInt()
                )
            )
            .build()
    }

    // Keyed on Unit, so the camera is unbound only when Content leaves composition. get() waits
    // for the provider future if it is not ready yet.
    DisposableEffect(key1 = Unit) {
        onDispose {
            // Unbind all use cases from camera
            cameraProviderFuture.get().unbindAll()
        }
    }

    // Set by the capture button through UpdateIsCapturingImage and read back from the view model's
    // model. It drives the dimming, the button lock and the loading indicator.
    val isLoading = uiModel.isCapturingImage

    // Dims the camera preview while a captured image is being processed
    val animatedDimColor by animateColorAsState(
        targetValue = if (isLoading) Color.Black.copy(alpha = 0.5f) else Color.Transparent,
        label = "animatedDimColor"
    )

    if (isAllPermissionsGranted) {
        // drawWithContent paints the dim rectangle after all children. It therefore covers the
        // preview, the buttons, the frame and the loading indicator alike.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawWithContent {
                    drawContent()
                    drawRect(color = animatedDimColor)
                },
            contentAlignment = Alignment.Center
        ) {
            // The factory runs when the view is created. The listener then runs on the main
            // executor once the provider is ready. unbindAll before binding avoids a clash with
            // use cases left from an earlier binding, and binding to lifecycleOwner makes the
            // camera follow that lifecycle.
            AndroidView(
                factory = { viewContext ->
                    PreviewView(viewContext).also { previewView ->
                        cameraProviderFuture.addListener({
                            val cameraProvider = cameraProviderFuture.get()
                            val preview = Preview.Builder().build().also {
                                it.setSurfaceProvider(previewView.surfaceProvider)
                            }
                            cameraProvider.unbindAll()
                            cameraProvider.bindToLifecycle(
                                lifecycleOwner,
                                CameraSelector.DEFAULT_BACK_CAMERA,
                                preview,
                                imageCapture
                            )
                        }, ContextCompat.getMainExecutor(viewContext))
                    }
                },
                modifier = Modifier.fillMaxSize()
            )

            // Only sends OnCloseClicked. What closing does is decided by the view model.
            Bit24ProNewIconButton(
                modifier = Modifier
                    .padding(top = dimens.closeButtonTopPadding, end = dimens.closeButtonEndPadding)
                    .align(Alignment.TopEnd),
                type = IconButtonType.Icon(),
                icon = R.drawable.close_icon_new,
                size = IconButtonSize.Custom(dimens.iconButtonSize, dimens.iconSize, dimens.smallPadding),
                curveType = CurveType.Full,
                backgroundColor = Bit24Theme.colors.iconButtonBackground,
                iconColor = Bit24Theme.colors.iconButtonContent,
                onClick = {
                    sendAction(SmartAuthorizationScanIdCardScreenUiActions.OnCloseClicked)
                }
            )

            // Capture button
            Box(
                modifier = Modifier
                    .padding(dimens.captureButtonPadding)
                    .align(Alignment.BottomCenter)
                    .size(dimens.captureButtonSize)
                    .clip(CircleShape)
                    .clickable(enabled = !isLoading) {
                        // The preview is dimmed and the button held while the capture is taken (CapturePhotoAction).
                        sendAction(SmartAuthorizationScanIdCardScreenUiActions.UpdateIsCapturingImage(true))
                        // The button is disabled while isLoading, so a second takePicture cannot
                        // start before the first reports back. A Front side selects
                        // onFrontImageCaptured, and any other side selects onBackImageCaptured.
                        takePhoto(
                            context = context,
                            imageCapture = imageCapture,
                            // A failed capture (camera busy or closed) frees the button again.
                            onCaptureFailed = { sendAction(SmartAuthorizationScanIdCardScreenUiActions.UpdateIsCapturingImage(false)) }
                        ) { bitmap ->
                            sendAction(SmartAuthorizationScanIdCardScreenUiActions.UpdateIsCapturingImage(false))
                            // The view model crops the frame to the card and moves to the next side.
                            sendAction(SmartAuthorizationScanIdCardScreenUiActions.OnCapturedBitmap(bitmap,
                                if (uiModel.imageSide == ImageSide.Front) onFrontImageCaptured else onBackImageCaptured))
                        }
                    }
                    .border(dimens.captureButtonBorderWidth, Bit24Theme.colors.iconButtonContent, CircleShape)
                    .padding(dimens.captureButtonInnerPadding)
                    .clip(CircleShape)
                    .background(Bit24Theme.colors.iconButtonContent)
            )

            // Frame with the proportions of an ID card
            Box(
                modifier = Modifier
                    .padding(horizontal = dimens.cardFrameHorizontalPadding)
                    .fillMaxWidth()
                    .aspectRatio(1.6f)
                    .align(Alignment.Center)
                    .drawBehind {
                        // BlendMode.Clear erases what was drawn beneath the frame in this draw
                        // pass instead of painting over it.
                        drawRect(color = Color.Transparent, blendMode = BlendMode.Clear)
                    }
                    .onGloballyPositioned { coordinates ->
                        sendAction(
                            SmartAuthorizationScanIdCardScreenUiActions.UpdateCropFrameRect(coordinates.boundsInRoot())
                        )
                    }
            ) {
                // The surrounding frame keeps a 1.6 width-to-height ratio, so a 300 dp wide frame
                // is 187.5 dp tall. It sends its root-relative bounds as UpdateCropFrameRect after
                // every layout pass. The guide inside it is drawn for the current image side.
                ImageCaptureGuideBox(
                    Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = dimens.guideBoxHorizontalPadding, vertical = dimens.smallPadding),
                    uiModel.imageSide
                )
            }

            // Shown only during a capture, and drawn under the dim overlay of the parent box.
            if (isLoading) {
                ImageCaptureLoading()
            }
        }
    }
}

/**
 * Both callbacks run on the main executor, so the actions they send are posted from the UI thread.
 * Exactly one of onImageCaptured or onCaptureFailed is called for each capture, according to the
 * CameraX callback contract.
 */
private fun takePhoto(
    context: Context,
    imageCapture: ImageCapture,
    onCaptureFailed: () -> Unit,
    onImageCaptured: (Bitmap) -> Unit,
) {
    // A failed capture gets no bitmap; it calls onCaptureFailed instead.
    imageCapture.takePicture(
        ContextCompat.getMainExecutor(context),
        object : ImageCapture.OnImageCapturedCallback() {
            // The bitmap is made before close(), because closing the ImageProxy releases its
            // buffer and the image data can no longer be read afterwards.
            override fun onCaptureSuccess(image: ImageProxy) {
                onImageCaptured(image.toBitmap())
                image.close()
            }

            // The exception is dropped, and the caller only learns that the capture failed.
            override fun onError(exception: ImageCaptureException) = onCaptureFailed()
        }
    )
}
