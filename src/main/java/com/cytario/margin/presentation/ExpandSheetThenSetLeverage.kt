package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState
import java.math.BigDecimal

internal suspend fun expandSheetThenSetLeverage(
    sheetState: BottomSheetState,
    viewModel: MarginTradeViewModel,
    amount: BigDecimal,
) {
    sheetState.collapse()
    // Sent only after sheetState.collapse() returns, so the leverage update follows the sheet call.
    viewModel.onAction(MarginTradeUiAction.OnSelectedLeverage(amount))
}
