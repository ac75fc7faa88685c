/*
 * Validates a typed investment amount against the user's balance and the minimum investment, and
 * stores the raw text, its balance percentage and any error in the UI model. All three numbers are
 * parsed with the same parseBigDecimal arguments so they compare alike. When profit and loss
 * limits are in PERCENT mode, it then queues recalculation of both amounts, profit first.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.ConversionUtil.parseBigDecimal
import ir.myter.bit24.R
import java.math.BigDecimal
import kotlinx.coroutines.launch

internal fun CreateSmartReBalanceViewModel.handleChangeInvestmentAmount(action: CreateSmartReBalanceUiAction.ChangeInvestmentAmount) {
    val targetInvestmentValue = parseBigDecimal(action.amount, 7, false)
    val marketInformation = uiState.uiModel?.marketInformation
    val investmentLimits = uiState.uiModel?.investmentAndAmountLimits
    val userBalance = uiState.uiModel?.userAssets?.userBalance?.let { parseBigDecimal(it, 7, false) }

    // Share of the user's balance in percent, capped at 100
    val percent: Number = userBalance
        ?.takeIf { it != BigDecimal.ZERO }
        ?.let {
            // E.g. 50 against a balance of 200 gives 25, and 300 against 200 is capped at 100; a
            // null balance or one equal to BigDecimal.ZERO yields 0.
            targetInvestmentValue.divideSafely(it)
                .multiply(BigDecimal(100))
                .coerceAtMost(BigDecimal(100))
        }
        ?: 0.0F

    // An empty field carries no error; otherwise the balance check runs before the minimum check,
    // so an amount failing both shows only the balance error.
    val errorValue = if (action.amount.isNotEmpty()) {
        when {
            // A missing balance counts as zero, so any positive amount fails here.
            targetInvestmentValue > (userBalance ?: BigDecimal.ZERO) -> {
                val maxInvestmentAmount = userBalance
                    ?.toPlainString()
                    ?.formatWithGrouping()
                InfoType.Error(
                    UiText.StringResource(R.string.bots_max_investment_amount_error, maxInvestmentAmount)
                )
            }

            // Below the minimum: the message shows the grouped minimum and the base coin symbol.
            targetInvestmentValue < parseBigDecimal(
                investmentLimits?.investmentMinAmount,
                7,
                false
            ) -> {
                InfoType.Error(
                    UiText.StringResource(
                        R.string.min_investment_error,
                        investmentLimits?.investmentMinAmount?.let {
                            parseBigDecimal(
                                it,
                                7,
                                false
                            ).toPlainString().formatWithGrouping()
                        },
                        marketInformation?.baseCoinSymbol
                    )
                )
            }

            else -> {
                null
            }
        }
    } else {
        null
    }
    // Keeps the raw string rather than the parsed value, so the field shows exactly what was
    // typed; nothing is published without a model.
    uiState.uiModel?.copy(
        investmentAndAmountLimits = uiState.uiModel!!.investmentAndAmountLimits.copy(
            investmentAmountString = action.amount,
            investmentPercentage = percent.toFloat()
        ),
        errorHandling = uiState.uiModel!!.errorHandling.copy(
            investmentAmountError = errorValue
        )
    )?.let {
        updateState(StickyState.Success(it))
    }
    // Recalculate profit and loss amounts when the limits are in PERCENT mode
    uiState.uiModel?.let { model ->
        if (model.investmentAndAmountLimits.profitAndLossLimitType == BotLimitType.PERCENT) {
            // Reads uiState again after the update rather than reusing the copy built above.
            viewModelScope.launch {
                sendAction(
                    CreateSmartReBalanceUiAction.CalculateProfitPercentageAmount(
                        model.investmentAndAmountLimits.investmentAmountString,
                        model.investmentAndAmountLimits.profitLimitValueString
                    )
                )
                sendAction(
                    CreateSmartReBalanceUiAction.CalculateLossPercentageAmount(
                        model.investmentAndAmountLimits.investmentAmountString,
                        model.investmentAndAmountLimits.lossLimitValueString
                    )
                )
            }
        }
    }
}
