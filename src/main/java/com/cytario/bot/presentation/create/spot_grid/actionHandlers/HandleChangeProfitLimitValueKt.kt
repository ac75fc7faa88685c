/*
 * Stores the profit limit text the user typed and records an error message when it is not a valid
 * positive number, keeping the text either way.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.util.common.ext.isValidPositiveNumber

fun handleChangeProfitLimitValue(
    model: CreateSpotGridBotsViewModel,
    action: CreateSpotGridBotUiAction.ChangeProfitLimitValue
) {
    model.uiState.value?.let { uiModel ->

        val isValid = action.value.isValidPositiveNumber()

        model.updateUiState(
            uiModel.copy(
                investmentAndAmountLimits = uiModel.investmentAndAmountLimits.copy(
                    profitLimitValue = action.value,
                    profitLimitError = if (isValid) {
                        // A valid entry removes an error left by an earlier invalid one.
                        null
                    } else {
                        "Invalid profit limit value."
                    },
                )
            )
        )
    }
}
