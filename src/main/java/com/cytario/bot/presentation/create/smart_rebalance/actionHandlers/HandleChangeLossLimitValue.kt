/*
 * Stores a new loss limit string, clears its error and republishes the model, then in PERCENT mode
 * queues a loss amount recalculation from the updated values.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import kotlinx.coroutines.launch

internal fun CreateSmartReBalanceViewModel.handleChangeLossLimitValue(action: CreateSmartReBalanceUiAction.ChangeLossLimitValue) {
    uiState.uiModel?.let { model ->
        viewModelScope.launch {
            // The profit limit error is cleared only when the previous loss string was empty,
            // judged on the model before this change; otherwise it is kept.
            val updatedModel = model.copy(
                investmentAndAmountLimits = model.investmentAndAmountLimits.copy(
                    lossLimitValueString = action.targetLossLimit
                ),
                errorHandling = model.errorHandling.copy(
                    profitLimitError = if (model.investmentAndAmountLimits.lossLimitValueString.isEmpty()) null else model.errorHandling.profitLimitError,
                    lossLimitError = null
                )
            )
            // Published before the recalculation is sent, inside the same coroutine.
            updateState(StickyState.Success(updatedModel))

            // Recalculate the loss amount when the limit is in PERCENT mode
            if (updatedModel.investmentAndAmountLimits.profitAndLossLimitType == BotLimitType.PERCENT) {
                // Uses updatedModel, so the request carries the new loss string with the current
                // investment amount.
                sendAction(
                    CreateSmartReBalanceUiAction.CalculateLossPercentageAmount(
                        updatedModel.investmentAndAmountLimits.investmentAmountString,
                        updatedModel.investmentAndAmountLimits.lossLimitValueString
                    )
                )
            }
        }
    }
}
