/*
 * Shows or hides a bottom sheet from the model's showContractNotFoundSheet flag, calling f() when
 * it is true and d() otherwise.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import com.dokar.sheets.BottomSheetState

suspend fun BottomSheetState.showContractNotFoundSheet(
    model: InvestmentCalculatorModel
) {
    if (model.showContractNotFoundSheet) {
        f()
    } else {
        d()
    }
}
