/*
 * Keeps the view model and the two captured card images, and on each composition draws the preview
 * only when a UI model is present, sending user actions back to the view model's sendAction.
 */
package com.cytario.authorization.presentation.smart_authorization.preview_id_card

import android.graphics.Bitmap
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class PreviewIdCardScreenContent(
    private val viewModel: SmartAuthorizationPreviewIdCardScreenViewModel,
    private val idCardFrontImage: Bitmap,
    private val idCardBackImage: Bitmap
) {

    @Composable
    operator fun invoke(
        currentUiModel: SmartAuthorizationPreviewIdCardScreenUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // A null model draws nothing; the preview appears once the view model supplies state.
        currentUiModel?.let {
            previewIdCardContent(
                uiModel = it,
                onAction = viewModel::sendAction,
                idCardFrontImage = idCardFrontImage,
                idCardBackImage = idCardBackImage
            )
        }
    }
}
