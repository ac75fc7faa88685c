/*
 * Works out the amount reached at a profit limit, given as a percentage of the invested amount,
 * and stores it as finalProfitAmount. The base is investmentAmountString on the right portfolio
 * side and the summed allAssetsInvestmentValue otherwise. It mirrors the loss calculation, except
 * that the rounded percentage part is added instead of subtracted. It runs synchronously through
 * setState, and if either string fails to parse, finalProfitAmount is set to empty.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.divideSafely
import java.math.BigDecimal
import java.math.RoundingMode

fun CreateSmartReBalanceViewModel.calculateProfitPercentageAmount() {
    (uiState.value.uiModel as CreateSmartReBalanceUiModel?)?.let { currentUiModel ->
        val investmentAndAmountLimits = currentUiModel.investmentAndAmountLimits
        val percentageValue =
            investmentAndAmountLimits.profitLimitValueString.toBigDecimalOrNull()
        // The side check picks the same base as the loss calculation, so both limits are measured
        // against one amount.
        val amountValue =
            if (currentUiModel.isPortfolioSideRight) {
                investmentAndAmountLimits.investmentAmountString.toBigDecimalOrNull()
            } else {
                investmentAndAmountLimits.allAssetsInvestmentValue.toBigDecimalOrNull()
            }

        // Blank or partly typed input such as "." gives null here and leads to the else branch.
        if (percentageValue != null && amountValue != null) {
            // حساب ربح المبلغ بناءً على النسبة المئوية
            val profitMultiplierAmount =
                (percentageValue
                    .divideSafely(BigDecimal(100)))
            // The profit part is rounded toward zero to a whole number, so 999 at 2.5% gives
            // 24.975, which becomes 24. A negative percentage also shrinks toward zero, so -2.5%
            // gives -24.
            val profitAmount = (amountValue * profitMultiplierAmount).setScale(0, RoundingMode.DOWN)
            // Continuing the examples above, 999 + 24 gives 1023, and 1050 at 10% gives 1155. The
            // sum keeps the base amount's decimal scale, so 1000.50 becomes 1100.50.
            val newFinalProfitAmount = (amountValue + profitAmount).toString()
            val newInvestmentAndAmountLimits =
                investmentAndAmountLimits.copy(
                    finalProfitAmount = newFinalProfitAmount,
                )
            val newUiModel =
                currentUiModel.copy(
                    investmentAndAmountLimits = newInvestmentAndAmountLimits,
                )
            setState(
                StickyState.Success(
                    newUiModel,
                ),
            )
        } else {
            // The field is cleared instead of left alone, so no profit result from earlier input
            // remains after the input becomes unparseable.
            val newInvestmentAndAmountLimits =
                currentUiModel.investmentAndAmountLimits.copy(
                    finalProfitAmount = "",
                )
            val newUiModel =
                currentUiModel.copy(
                    investmentAndAmountLimits = newInvestmentAndAmountLimits,
                )
            setState(
                StickyState.Success(
                    newUiModel,
                ),
            )
        }
    }
}
