/*
 * Starts a still capture when invoked. It first marks the screen as capturing, then asks
 * ImageCapture for a picture on the main executor. It passes a CaptureResultHandler to
 * TakePhotoCallback as its onCapturedBitmap, built from the same onAction, uiModel and side
 * callbacks.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import com.cytario.core.ui.viewmodel.UiAction

internal class CapturePhotoAction(
    private val onAction: (UiAction) -> Unit,
    private val imageCapture: ImageCapture,
    private val context: Context,
    private val uiModel: SmartAuthorizationScanIdCardScreenUiModel,
    private val onFrontImageCaptured: (Bitmap) -> Unit,
    private val onBackImageCaptured: (Bitmap) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The flag is raised before takePicture so the UI reflects the pending capture;
        // CaptureResultHandler lowers it again once a bitmap arrives.
        onAction(
            SmartAuthorizationScanIdCardScreenUiActions.UpdateIsCapturingImage(
                isCapturingImage = true
            )
        )

        imageCapture.takePicture(
            ContextCompat.getMainExecutor(context),
            TakePhotoCallback(
                onCapturedBitmap = CaptureResultHandler(
                    onAction,
                    uiModel,
                    onFrontImageCaptured,
                    onBackImageCaptured
                )
            )
        )
    }
}
