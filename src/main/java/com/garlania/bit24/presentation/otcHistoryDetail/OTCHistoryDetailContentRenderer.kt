/*
 * Adapts the view model into a composable that takes the current model and snackbar state, and
 * passes the model and the view model's sendAction to OTCHistoryDetailContent.
 */
package com.garlania.bit24.presentation.otcHistoryDetail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class OTCHistoryDetailContentRenderer (
    private val viewModel: OTCHistoryDetailViewModel,
) : @Composable (OTCHistoryDetailUiModel?, SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(
        uiModel: OTCHistoryDetailUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // A null model draws nothing, and the snackbar state is not used here.
        uiModel?.let {
            OTCHistoryDetailContent(model = it, onAction = viewModel::sendAction)
        }
    }
}
