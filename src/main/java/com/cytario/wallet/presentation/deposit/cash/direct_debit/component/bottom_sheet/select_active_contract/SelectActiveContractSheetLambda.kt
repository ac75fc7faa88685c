/*
 * Gives the sheet body slot, which passes the model and the view model's sendAction to the sheet
 * composable and ignores the snackbar host state.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

// Sheet body; shown only once a UI model is available.
internal fun selectActiveContractSheetLambda(
    viewModel: SelectActiveContractBottomSheetViewModel,
): @Composable (SelectActiveContractBottomSheetUiModel?, SnackbarHostState) -> Unit = { state, _ ->
    if (state != null) {
        SelectActiveContractBottomSheet(state, viewModel::sendAction)
    }
}
