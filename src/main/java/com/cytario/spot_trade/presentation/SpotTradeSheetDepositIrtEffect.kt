package com.cytario.spot_trade.presentation

import com.dokar.sheets.BottomSheetState

class SpotTradeSheetDepositIrtEffect(
    private val sheetState: BottomSheetState,
    private val viewModel: SpotTradeViewModel
) {
    suspend fun run() {
        // The IRT deposit action is sent only after the sheet has collapsed.
        sheetState.collapse()
        viewModel.handleAction(SpotTradeUiAction.OnNavigateToDepositIRT)
    }
}
