/*
 * Stores the typed investment amount text in the limits state exactly as given, without any
 * validation, then dispatches UpdateProfitPerGrid; that dispatch happens even when there is no
 * state to update.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel

fun handleChangeInvestmentAmountString(model: CreateSpotGridBotsViewModel, value: String) {
    model.uiState.value?.let { uiModel ->
        model.updateUiState(
            uiModel.copy(
                investmentAndAmountLimits = uiModel.investmentAndAmountLimits.copy(
                    amountInvestment = value,
                ),
            ),
        )
    }

    model.handleAction(
        CreateSpotGridBotUiAction.UpdateProfitPerGrid
    )
}
