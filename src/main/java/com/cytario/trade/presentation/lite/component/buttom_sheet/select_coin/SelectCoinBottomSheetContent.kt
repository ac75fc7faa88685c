/*
 * Shows the coin-selection bottom sheet only once a UI model exists, passing in the stored
 * visibility and query and sending every sheet action to the view model.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin

import androidx.compose.runtime.Composable
import androidx.compose.material3.SnackbarHostState

class SelectCoinBottomSheetContent (
    private val viewModel: SelectCoinBottomSheetViewModel,
    private val visible: Boolean,
    private val query: String
) {
    @Composable
    operator fun invoke(
        uiModel: SelectCoinBottomSheetUiModel?,
        snackBarHostState: SnackbarHostState
    ) {
        // A null model draws nothing, so the sheet stays hidden until the first state arrives.
        uiModel?.let {
            SelectCoinBottomSheet(
                visible = visible,
                query = query,
                uiModel = uiModel,
                onAction = { viewModel.sendAction(it) }
            )
        }
    }
}
