/*
 * Shows a back-camera preview under a framing border and feeds frames to ML Kit barcode scanning,
 * reporting each decoded raw value through onQrCodeScanned. Without camera permission it shows an
 * info panel with a permission button and a decline button instead. Permission lives in remembered
 * state seeded from checkSelfPermission, is requested once on first composition, and is updated by
 * the launcher result, which switches between the two branches. One remembered provider future is
 * used both to bind preview and analysis in the view factory and to unbind them on disposal.
 * Failures from scanning and from binding are passed to handleExceptionFun.
 */
package com.cytario.core.ui.component

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.draw.clip
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import ir.myter.bit24.R

@Composable
fun Bit24ProQrCodeScanner(
    modifier: Modifier = Modifier,
    onQrCodeScanned: (String) -> Unit,
    handleExceptionFun:(Throwable)->Unit,
    onPermissionRequest: (() -> Unit)? = null,
    onDecline: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so that the factory listener and the dispose handler work on the same future.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    val hasPermission = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        )
    }

    // The result callback writes hasPermission, so a grant recomposes straight into the camera
    // branch.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            hasPermission.value = isGranted
        }
    )

    // The Unit key runs this once per entry into composition, so recomposition after a denial does
    // not prompt again.
    LaunchedEffect(key1 = Unit) {
        if (!hasPermission.value) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    DisposableEffect(key1 = Unit) {
        onDispose {
            // get() waits for the future to complete before all use cases are unbound from the
            // provider.
            cameraProviderFuture.get().unbindAll()
        }
    }

    if (hasPermission.value) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The factory runs when the view is created; camera setup waits until the provider
            // future completes and then runs on the main executor.
            AndroidView(
                factory = { ctx ->
                    val previewView = PreviewView(ctx)
                    cameraProviderFuture.addListener(
                        {
                            val cameraProvider = cameraProviderFuture.get()
                            val preview = Preview.Builder().build().apply {
                                // This connects the Preview use case to the PreviewView surface,
                                // so frames appear on screen.
                                surfaceProvider = previewView.surfaceProvider
                            }
                            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                            // KEEP_ONLY_LATEST drops frames that arrive while one is still in use,
                            // so analysis always gets the newest frame rather than a backlog.
                            val imageAnalysis = ImageAnalysis.Builder()
                                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                                .build()
                                .also {
                                    it.setAnalyzer(
                                        ContextCompat.getMainExecutor(ctx)
                                    ) { imageProxy ->
                                        @SuppressLint("UnsafeOptInUsageError")
                                        val mediaImage = imageProxy.image
                                        if (mediaImage != null) {
                                            // The rotation is passed along so that the detector
                                            // sees the frame upright whatever the device
                                            // orientation.
                                            val image = InputImage.fromMediaImage(
                                                mediaImage,
                                                imageProxy.imageInfo.rotationDegrees
                                            )
                                            // A scanner client is fetched for each analysed frame.
                                            val scanner = BarcodeScanning.getClient()
                                            // Every barcode with a non-null rawValue is reported,
                                            // so a frame holding two codes calls onQrCodeScanned
                                            // twice, and a code kept in view is reported again on
                                            // later frames.
                                            scanner.process(image)
                                                .addOnSuccessListener { barcodes ->
                                                    barcodes.forEach { barcode ->
                                                        barcode.rawValue?.let { content ->
                                                            onQrCodeScanned(content)
                                                        }
                                                    }
                                                }
                                                .addOnFailureListener {
                                                    // Rethrowing inside runCatching hands the task's
                                                    // exception to handleExceptionFun as a Throwable.
                                                    runCatching {
                                                        throw it
                                                    }.onFailure(handleExceptionFun)
                                                }.addOnCompleteListener {
                                                    // Closing the proxy in the complete listener
                                                    // releases the frame after success or failure alike;
                                                    // until it is closed, CameraX delivers no further
                                                    // frames to the analyzer.
                                                    imageProxy.close()
                                                }
                                        }
                                    }
                                }
                            // Unbinding first stops a repeated bind from adding use cases on top
                            // of old ones; a failed bind, for example when no camera matches the
                            // selector, goes to handleExceptionFun.
                            runCatching {
                                cameraProvider.unbindAll()
                                cameraProvider.bindToLifecycle(
                                    lifecycleOwner, cameraSelector, preview, imageAnalysis
                                )
                            }.onFailure(handleExceptionFun)

                        }, ContextCompat.getMainExecutor(ctx)
                    )
                    previewView
                },
                modifier = Modifier.fillMaxSize(),
            )
            // Drawn after the preview in the centred Box, this bordered square sits on top of the
            // camera image as the aiming frame.
            Box(
                modifier = Modifier
                    .size(currentProDimensions.scannerFrameSize)
                    .border(
                        width = currentProDimensions.borderWidth,
                        color = Bit24Theme.currentColorSystem.borderColor,
                        shape = RoundedCornerShape(currentProDimensions.cornerRadius)
                    )
            )
        }
    } else {
        // This panel is shown while permission is missing and stays until hasPermission becomes
        // true.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(currentProDimensions.cornerRadius))
                .background(color = Bit24Theme.currentColorSystem.surfaceColor)
                .padding(currentProDimensions.contentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The info icon sits centred in a round wrapper.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(currentProDimensions.iconWrapperSize)
                    .background(Bit24Theme.currentColorSystem.iconWrapperColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Bit24ProIcon(
                    modifier = Modifier.size(currentProDimensions.iconSize),
                    iconResId = R.drawable.info_white_bg,
                    tint = Bit24Theme.currentColorSystem.primaryColor
                )
            }
            // The gap below the icon reuses the icon wrapper size as its height.
            Spacer(modifier = Modifier.height(currentProDimensions.iconWrapperSize))
            Bit24ProText(
                modifier = Modifier.fillMaxWidth(),
                text = R.string.pleaseGrantPermissionFromSettings,
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textPrimary,
                textAlign = TextAlign.Center
            )
            // The corner radius value is reused here as vertical spacing.
            Spacer(modifier = Modifier.height(currentProDimensions.cornerRadius))
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Medium,
                type = ButtonType.Fill(Bit24Theme.currentColorSystem.primaryColor),
                text = R.string.permissionRequest,
                textStyle = currentTypography.button,
                onClick = {
                    if (onPermissionRequest != null) {
                        // A supplied handler takes over the request entirely, and the settings
                        // page is not opened.
                        onPermissionRequest.invoke()
                    } else {
                        // Without a handler, open the app's system settings page
                        context.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                // The package URI points the settings screen at this app's own
                                // details page.
                                data = Uri.fromParts("package", context.packageName, null)
                            }
                        )
                    }
                }
            )
            Spacer(modifier = Modifier.height(currentProDimensions.buttonSpacing))
            // Decline only calls onDecline; it does not change hasPermission.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Medium,
                type = ButtonType.Outline(
                    Bit24Theme.currentColorSystem.surfaceColor,
                    Bit24Theme.currentColorSystem.outlineColor
                ),
                text = R.string.decline,
                textStyle = currentTypography.button,
                textColor = Bit24Theme.currentColorSystem.textPrimary,
                onClick = onDecline
            )
        }
    }
}
