/*
 * Renders the detail sheet's body from a UI model and sends user actions to the injected view
 * model's sendAction.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class CalculateDirectDebitDetailBottomSheetContent(
    private val viewModel: CalculateDirectDebitDetailBottomSheetViewModel
) {
    @Composable
    operator fun invoke(
        model: CalculateDirectDebitDetailBottomSheetUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // A null model renders nothing, so the sheet stays empty.
        model?.let {
            CalculateDetailContent(
                model, viewModel::sendAction
            )

        }
    }
}
