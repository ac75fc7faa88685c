package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

/**
 * The view model learns of the transfer before the sheet call, so the report is sent even if
 * state.d() fails.
 */
private suspend fun transferSucceededThenHide(state: BottomSheetState, viewModel: MarginTradeViewModel) {
    // report the successful transfer to the view model
    viewModel.onAction(MarginTradeUiAction.OnTransferSucceeded)
    // then update the bottom sheet
    state.d()
}
