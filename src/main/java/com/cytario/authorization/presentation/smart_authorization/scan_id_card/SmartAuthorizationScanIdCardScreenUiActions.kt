/*
 * Defines the closed set of actions the ID card scan screen can send as UiAction values: a
 * captured frame with its callback, crop frame and screen size updates, the capturing flag,
 * closing, and permission and permission sheet events.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import com.cytario.core.ui.viewmodel.UiAction
import kotlin.coroutines.CoroutineContext

/**
 * Sealed, so a when over these actions must cover every subtype or have an else branch.
 */
sealed interface SmartAuthorizationScanIdCardScreenUiActions : UiAction {
    /**
     * Carries the captured frame plus a callback that the handler receives alongside
     * the bitmap.
     */
    data class OnCapturedBitmap(
        val bitmap: Bitmap,
        val onImageProcessed: (Bitmap) -> Unit
    ) : SmartAuthorizationScanIdCardScreenUiActions
    data object OnCloseClicked : SmartAuthorizationScanIdCardScreenUiActions
    /**
     * Carries the new crop frame as a Compose Rect, the same type as cropFrameRect in the screen's
     * UI model.
     */
    data class UpdateCropFrameRect(val rect: Rect) : SmartAuthorizationScanIdCardScreenUiActions
    data class UpdateIsCapturingImage(val isCapturingImage: Boolean) : SmartAuthorizationScanIdCardScreenUiActions
    data class SetScreenSize(val size: Size) : SmartAuthorizationScanIdCardScreenUiActions
    data object RequestPermission : SmartAuthorizationScanIdCardScreenUiActions

    /**
     * These two objects stand for the granted and not granted outcomes, matching
     * isAllPermissionsGranted in the UI model.
     */
    data object SetAllPermissionsGranted : SmartAuthorizationScanIdCardScreenUiActions
    data object SetAllPermissionsNotGranted : SmartAuthorizationScanIdCardScreenUiActions
    /**
     * Unlike the other actions, showing and hiding the sheet carry a CoroutineContext supplied by
     * the sender.
     */
    data class ShowRequestPermissionSheet(
        val coroutineContext: CoroutineContext
    ) : SmartAuthorizationScanIdCardScreenUiActions

    data class HideRequestPermissionSheet(
        val coroutineContext: CoroutineContext
    ) : SmartAuthorizationScanIdCardScreenUiActions

    data object ClosePermissionSheet : SmartAuthorizationScanIdCardScreenUiActions
}
