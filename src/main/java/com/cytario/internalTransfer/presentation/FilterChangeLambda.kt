/*
 * Renders the transfer content for a model, and draws nothing when the model is null.
 * isSheetVisible is read while composing, so a change to it recomposes this content. Actions flow
 * straight to viewModel.sendAction.
 */
package com.cytario.internalTransfer.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class FilterChangeLambda(
    val viewModel: InternalTransferViewModel,
    val isSheetVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(uiModel: InternalTransferUiModel?, snackbarHostState: SnackbarHostState) {
        uiModel?.let {
            InternalTransferContent(
                state = uiModel,
                isSheetVisible = isSheetVisible.value,
                onAction = viewModel::sendAction,
            )
        }
    }
}
