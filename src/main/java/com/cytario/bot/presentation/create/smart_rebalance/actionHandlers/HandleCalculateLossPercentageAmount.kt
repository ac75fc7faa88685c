/*
 * Works out the amount left after a loss limit, given as a percentage of the invested amount, and
 * stores it as finalLossAmount. The base is investmentAmountString on the right portfolio side and
 * the summed allAssetsInvestmentValue otherwise, the same side split that runIfValid uses. It runs
 * synchronously and writes through setState. If either string fails to parse, finalLossAmount is
 * set to empty.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.divideSafely
import java.math.BigDecimal
import java.math.RoundingMode

fun CreateSmartReBalanceViewModel.calculateLossPercentageAmount() {
    (uiState.value.uiModel as CreateSmartReBalanceUiModel?)?.let { currentUiModel ->
        val investmentAndAmountLimits = currentUiModel.investmentAndAmountLimits
        // Blank or partly typed input such as "." gives null here and leads to the else branch.
        val percentageValue = investmentAndAmountLimits.lossLimitValueString.toBigDecimalOrNull()
        val amountValue =
            if (currentUiModel.isPortfolioSideRight) {
                investmentAndAmountLimits.investmentAmountString.toBigDecimalOrNull()
            } else {
                investmentAndAmountLimits.allAssetsInvestmentValue.toBigDecimalOrNull()
            }

        if (percentageValue != null && amountValue != null) {
            // حساب خسارة المبلغ بناءً على النسبة المئوية
            val profitMultiplierAmount =
                (percentageValue
                    .divideSafely(BigDecimal(100)))
            // The loss part is rounded toward zero to a whole number before it is subtracted. For
            // example, 1050 at 10% gives 105 and a final 945, and 999 at 2.5% gives 24.975,
            // truncated to 24, for a final 975.
            val profitAmount = (amountValue * profitMultiplierAmount).setScale(0, RoundingMode.DOWN)
            // The result keeps the base amount's decimal scale: 1000.50 at 10% loses 100, which
            // prints as 900.50.
            val newFinalProfitAmount = (amountValue - profitAmount).toString()
            val newInvestmentAndAmountLimits =
                investmentAndAmountLimits.copy(
                    finalLossAmount = newFinalProfitAmount,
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
            // The field is cleared instead of left alone, so no result from earlier input remains
            // once the input can no longer be parsed.
            val newInvestmentAndAmountLimits =
                currentUiModel.investmentAndAmountLimits.copy(
                    finalLossAmount = "",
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
