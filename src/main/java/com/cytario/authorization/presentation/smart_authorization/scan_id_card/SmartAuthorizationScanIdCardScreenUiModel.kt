/*
 * Holds the immutable state of the ID card scan screen. Its defaults give a zero crop frame and
 * screen size, the front side, no images, no permissions and a collapsed permission sheet.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.component.ImageSide
import com.cytario.core.ui.viewmodel.UiModel
import com.dokar.sheets.BottomSheetValue

data class SmartAuthorizationScanIdCardScreenUiModel(
    val cropFrameRect: Rect = Rect.Zero,
    val isCapturingImage: Boolean = false,
    val imageSide: ImageSide = ImageSide.Front,
    val screenSize: Size = Size.Zero,
    val frontSideImage: Bitmap? = null,
    val backSideImage: Bitmap? = null,
    val isAllPermissionsGranted: Boolean = false,
    val permissionSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
) : UiModel
