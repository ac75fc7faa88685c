/*
 * Receives a captured bitmap, clears the capturing flag and forwards the bitmap to the view model
 * as OnCapturedBitmap. The cropped result comes back through onImageProcessed and goes to the
 * front or back callback.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card

import android.graphics.Bitmap
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.component.ImageSide
import com.cytario.core.ui.viewmodel.UiAction

internal class CaptureResultHandler(
    private val onAction: (UiAction) -> Unit,
    private val uiModel: SmartAuthorizationScanIdCardScreenUiModel,
    private val onFrontImageCaptured: (Bitmap) -> Unit,
    private val onBackImageCaptured: (Bitmap) -> Unit
) : (Bitmap) -> Unit {
    override fun invoke(capturedBitmap: Bitmap) {
        onAction(
            SmartAuthorizationScanIdCardScreenUiActions.UpdateIsCapturingImage(
                isCapturingImage = false
            )
        )

        // The view model calls onImageProcessed only for a non-null crop, and only after it has
        // already switched sides. uiModel here is the instance passed in at capture time, not the
        // view model's updated copy, so it still reads the side that was photographed.
        onAction(
            SmartAuthorizationScanIdCardScreenUiActions.OnCapturedBitmap(
                bitmap = capturedBitmap,
                onImageProcessed = { croppedBitmap ->
                    // hand the cropped image to the callback of the side that was being scanned
                    if (uiModel.imageSide == ImageSide.Front) {
                        onFrontImageCaptured(croppedBitmap)
                    } else {
                        onBackImageCaptured(croppedBitmap)
                    }
                }
            )
        )
    }
}
