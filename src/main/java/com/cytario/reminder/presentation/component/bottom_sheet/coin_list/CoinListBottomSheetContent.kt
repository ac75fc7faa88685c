/*
 * Shows the coin list sheet from a ui model that the caller supplies, and sends every list action
 * back through the view model's sendAction.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.coin_list

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class CoinListBottomSheetContent(
    private val viewModel: CoinListBottomSheetViewModel,
    private val showHeader: Boolean,
    private val sheetTitle: String
) {

    @Composable
    operator fun invoke(
        uiModel: CoinListBottomSheetUiModel?,
        snackBarHostState: SnackbarHostState,
    ) {
        // When the caller passes no model, the sheet body stays empty.
        if (uiModel != null) {
            CoinListContent(
                showHeader = showHeader,
                sheetTitle = sheetTitle,
                uiModel = uiModel,
                onAction = viewModel::sendAction
            )
        }
    }
}
