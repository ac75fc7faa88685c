package com.cytario.margin.presentation

import com.dokar.sheets.BottomSheetState
import java.math.BigDecimal

internal suspend fun expandSheetThenSetLeverage(
    sheetState: BottomSheetState,
    viewModel: MarginTradeViewModel,
    amount: BigDecimal,
) {
    sheetState.d()
    // Sent only after sheetState.d() returns, so the leverage update follows the sheet call.
    viewModel.onAction(MarginTradeUiAction.OnSelectedLeverage(amount))
}
