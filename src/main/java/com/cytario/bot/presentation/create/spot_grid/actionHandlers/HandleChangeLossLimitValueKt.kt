/*
 * Stores the loss limit text the user typed and sets or clears its error message, depending on
 * whether the text is a valid positive number; the entered text is kept even when it is rejected.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.util.common.ext.isValidPositiveNumber

fun handleChangeLossLimitValue(
    model: CreateSpotGridBotsViewModel,
    action: CreateSpotGridBotUiAction.ChangeLossLimitValue
) {
    model.uiState.value?.let { uiModel ->

        val isValid = action.value.isValidPositiveNumber()

        model.updateUiState(
            uiModel.copy(
                investmentAndAmountLimits = uiModel.investmentAndAmountLimits.copy(
                    lossLimitValue = action.value,
                    lossLimitError = if (isValid) {
                        // A valid value clears any earlier error.
                        null
                    } else {
                        "Invalid loss limit value."
                    },
                )
            )
        )
    }

}
