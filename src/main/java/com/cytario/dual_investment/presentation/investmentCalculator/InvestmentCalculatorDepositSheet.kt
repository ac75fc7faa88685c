package com.cytario.dual_investment.presentation.investmentCalculator

import com.dokar.sheets.BottomSheetState

suspend fun BottomSheetState.showDepositSheet(
    model: InvestmentCalculatorModel
) {
    // Branches only on showDepositMethodChooserSheet and calls f() when it is true, otherwise d().
    if (model.showDepositMethodChooserSheet) {
        f()
    } else {
        d()
    }
}
