/*
 * Defines the three actions the preview screen sends: back, retry, and a confirm that carries a
 * Context and both card bitmaps, which must be non-null.
 */
package com.cytario.authorization.presentation.smart_authorization.preview_id_card

import android.content.Context
import android.graphics.Bitmap

import com.cytario.core.ui.viewmodel.UiAction

sealed interface SmartAuthorizationPreviewIdCardScreenUiActions : UiAction {
    data object OnBackClicked : SmartAuthorizationPreviewIdCardScreenUiActions
    data object TryAgain : SmartAuthorizationPreviewIdCardScreenUiActions
    data class ConfirmAndSend(
        val context: Context,
        val frontImage: Bitmap,
        val backImage: Bitmap
    ) : SmartAuthorizationPreviewIdCardScreenUiActions
}
