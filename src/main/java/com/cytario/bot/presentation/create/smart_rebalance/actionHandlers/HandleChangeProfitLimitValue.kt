/*
 * Stores the new profit limit text and clears the profit limit error. It clears the loss limit
 * error only while the loss limit field is empty. When limits are measured in percent, it then
 * asks the view model to recompute the profit amount.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import kotlinx.coroutines.launch

fun CreateSmartReBalanceViewModel.handleChangeProfitLimitValue(
    action: CreateSmartReBalanceUiAction.ChangeProfitLimitValue,
) {
    currentState().uiModel?.let { uiModel ->
        viewModelScope.launch {
            // The emit and the later sendAction run in this one coroutine in that order, so the
            // recalculation request is sent only after the new text is emitted.
            emitSticky(
                StickyState.Success(
                    uiModel.copy(
                        investmentAndAmountLimits = uiModel.investmentAndAmountLimits.copy(
                            profitLimitValueString = action.targetProfitLimit,
                        ),
                        errorHandling = uiModel.errorHandling.copy(
                            profitLimitError = null,
                            lossLimitError = if (uiModel.investmentAndAmountLimits.lossLimitValueString.isEmpty()) {
                                // An empty loss field has nothing to validate, so its error is
                                // dropped; otherwise the current loss error is kept as it is.
                                null
                            } else {
                                uiModel.errorHandling.lossLimitError
                            }
                        )
                    )
                )
            )

            // Only the PERCENT limit type triggers the recalculation; for any other type, the
            // emitted state is the whole update.
            if (uiModel.investmentAndAmountLimits.profitAndLossLimitType == BotLimitType.PERCENT) {
                sendAction(
                    CreateSmartReBalanceUiAction.CalculateProfitPercentageAmount(
                        uiModel.investmentAndAmountLimits.investmentAmountString,
                        uiModel.investmentAndAmountLimits.profitLimitValueString,
                    )
                )

            }
        }

    }
}
