/*
 * Draws the rating sheet only when a UI model is present, handing every action from the sheet to
 * the view model's sendAction.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.rating

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class RatingBottomSheetContent(
    private val viewModel:RatingBottomSheetViewModel
) {
    @Composable
    operator fun invoke(model:RatingBottomSheetUiModel?, snackbarHostState: SnackbarHostState) {
        model?.let {
            RatingBottomSheet(it,viewModel::sendAction)
        }
    }


}
