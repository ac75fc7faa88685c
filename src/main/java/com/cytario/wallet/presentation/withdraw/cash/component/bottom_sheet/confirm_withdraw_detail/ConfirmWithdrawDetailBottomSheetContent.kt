/*
 * Shows the confirm-withdraw details only once a UI model exists, and sends every action from the
 * content straight to the view model's sendAction.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class ConfirmWithdrawDetailBottomSheetContent(
    private val viewModel: ConfirmWithdrawDetailBottomSheetViewModel
) {
    @Composable
    operator fun invoke(
        uiModel: ConfirmWithdrawDetailBottomSheetUiModel?,
        snackBarHostState: SnackbarHostState
    ) {
        // A null model draws nothing at all.
        uiModel?.let {
            ConfirmWithdrawDetailContent(
                model = it,
                action = viewModel::sendAction
            )
        }
    }
}
