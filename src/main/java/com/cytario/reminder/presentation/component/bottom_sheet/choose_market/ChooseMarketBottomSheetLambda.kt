/*
 * Shows the choose-market bottom sheet content only when a model is present, and sends every user
 * action from that content to the view model's sendAction.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class ChooseMarketBottomSheetLambda(
    val viewModel: ChooseMarketBottomSheetViewModel
) {
    @Composable
    operator fun invoke(
        model: ChooseMarketBottomSheetUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        model?.let {
            ChooseMarketBottomSheetContent(
                model = it,
                onAction = viewModel::sendAction
            )
        }
    }
}
