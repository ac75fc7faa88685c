package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel

/**
 * Marks the coin risk warning as shown and publishes a copy of the state.
 */
fun handleCheckCoinRiskWarning(model: CreateSpotGridBotsViewModel) {
    model.uiState.value?.let { uiModel ->
        model.updateUiState(
            uiModel.copy(
                generalStates = uiModel.generalStates.copy(
                    isCoinRiskWarningShowed = true,
                )
            )
        )
    }
}
