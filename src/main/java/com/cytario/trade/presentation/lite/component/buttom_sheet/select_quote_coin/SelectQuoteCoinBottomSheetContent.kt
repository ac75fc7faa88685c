/*
 * Composable sheet body that renders Content with the given model and sends its actions to the
 * view model's sendAction; a null model renders nothing.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class SelectQuoteCoinBottomSheetContent(
    val viewModel: SelectQuoteCoinBottomSheetViewModel
) {
    @Composable
    operator fun invoke(
        model: SelectQuoteCoinBottomSheetUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        model?.let {
            Content(
                state = it,
                sendAction = viewModel::sendAction
            )
        }
    }
}
