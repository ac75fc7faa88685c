package com.cytario.dual_investment.presentation.investmentCalculator

import com.dokar.sheets.BottomSheetState

suspend fun BottomSheetState.showDepositSheet(
    model: InvestmentCalculatorModel
) {
    // Branches only on showDepositMethodChooserSheet: expands when it is true, otherwise collapses.
    if (model.showDepositMethodChooserSheet) {
        expand()
    } else {
        collapse()
    }
}
