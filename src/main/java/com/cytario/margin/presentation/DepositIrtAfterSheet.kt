package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState

/**
 * Order matters: OnDepositIRTClicked is sent only after state.d() completes, and an exception
 * there skips it.
 */
private suspend fun depositIrtAfterSheet(state: BottomSheetState, viewModel: MarginTradeViewModel) {
    // update the sheet first
    state.d()
    // then send the deposit IRT action to the view model
    viewModel.onAction(MarginTradeUiAction.OnDepositIRTClicked)
}
