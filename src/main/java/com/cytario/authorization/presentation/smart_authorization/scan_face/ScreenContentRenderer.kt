/*
 * Draws the face-scan content from the view model's UI model, and passes the view model's
 * sendAction as the content's action callback.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class ScreenContentRenderer(
    private val viewModel: SmartAuthorizationScanFaceScreenViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke(model: SmartAuthorizationScanFaceScreenUiModel?, state: SnackbarHostState) {
        // Until a model arrives, nothing is drawn.
        if (model != null) {
            ScanFaceContent(
                model = model,
                sendAction = viewModel::sendAction,
                context = context
            )
        }
    }
}
