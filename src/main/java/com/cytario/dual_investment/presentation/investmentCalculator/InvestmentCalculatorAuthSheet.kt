/*
 * Shows or hides a bottom sheet from the model's showAuthDialog flag, calling f() when it is true
 * and d() otherwise.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import com.dokar.sheets.BottomSheetState

suspend fun BottomSheetState.showAuthSheet(
    model: InvestmentCalculatorModel
) {
    if (model.showAuthDialog) {
        f()
    } else {
        d()
    }
}
