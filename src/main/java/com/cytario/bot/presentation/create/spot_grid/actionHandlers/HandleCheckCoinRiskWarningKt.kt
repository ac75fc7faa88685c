package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel

/**
 * Writes the current flag back unchanged and publishes a copy of the state.
 */
fun handleCheckCoinRiskWarning(model: CreateSpotGridBotsViewModel) {
    model.uiState.value?.let { uiModel ->
        model.updateUiState(
            uiModel.copy(
                generalStates = uiModel.generalStates.copy(
                    isCoinRiskWarningShowed = uiModel.generalStates.isCoinRiskWarningShowed,
                )
            )
        )
    }
}
