/*
 * Packs three unrelated Compose callbacks into one function object, chosen by branch. target holds
 * the captured value each branch needs and p1 is the callback argument.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import com.cytario.core.ui.viewmodel.UiAction
import com.dokar.sheets.BottomSheetValue
import com.google.common.util.concurrent.ListenableFuture

internal class ComposeCallbackLambda(
    private val target: Any?,
    private val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (branch) {
        // Reports the crop frame's bounds in root coordinates, which the view model later uses as
        // pixel offsets into the bitmap scaled to screen size.
        0 -> {
            val onAction = target as (UiAction) -> Unit
            val layoutCoordinates = p1 as LayoutCoordinates
            onAction(
                SmartAuthorizationScanIdCardScreenUiActions.UpdateCropFrameRect(
                    rect = layoutCoordinates.boundsInRoot()
                )
            )
        }
        1 -> {
            val uiModel = target as SmartAuthorizationScanIdCardScreenUiModel
            val bottomSheetValue = p1 as BottomSheetValue
            // Yields true when the new sheet value is Expanded or when all permissions are already
            // granted.
            bottomSheetValue == BottomSheetValue.Expanded || uiModel.isAllPermissionsGranted
        }
        else -> {
            val cameraProviderFuture = target as ListenableFuture<*>
            val disposableEffectScope = p1 as DisposableEffectScope
            ListenableFutureCancelEffect(cameraProviderFuture)
        }
    }
}
