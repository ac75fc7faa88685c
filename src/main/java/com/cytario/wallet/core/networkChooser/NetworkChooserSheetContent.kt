/*
 * Composable that draws NetworkChooserContent from the sticky state and sends its events to the
 * view model's sendAction; while the model is null it draws nothing.
 */
package com.cytario.wallet.core.networkChooser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.cytario.core.ui.viewmodel.UiState

    @Composable
    internal fun NetworkChooserSheetContent(
        model: NetworkChooserSheetModel?,
        stickyState: State<UiState<NetworkChooserSheetModel>>,
        viewModel: NetworkChooserSheetViewModel
    ) {
        // The model only gates drawing. The content reads its data from stickyState.value, and
        // reading that value in composition makes state changes recompose it.
        model?.let {
            NetworkChooserContent(
                sheetState = stickyState.value,
                onEvent = viewModel::sendAction
            )
        }
    }
