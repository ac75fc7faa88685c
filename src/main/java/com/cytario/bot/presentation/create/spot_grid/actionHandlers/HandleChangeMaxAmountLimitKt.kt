/*
 * Stores the typed upper price limit, records at most one error message for it, then asks the view
 * model to rearrange the bot details. The checks run in order, so a bad input hides a missing
 * current price.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.util.common.ext.isValidPositiveNumber
import com.cytario.util.common.ext.toBigDecimal

import java.math.BigDecimal

fun handleChangeMaxAmountLimit(
    model: CreateSpotGridBotsViewModel,
    action: CreateSpotGridBotUiAction.ChangeMaxAmountLimit
) {
    model.uiState.value?.let { uiModel ->

        val isValidCurrentPrice =
            uiModel.currentPrice != null && uiModel.currentPrice > BigDecimal.ZERO
        val isValidInput = action.value.isValidPositiveNumber()

        model.updateUiState(
            uiModel.copy(
                investmentAndAmountLimits = uiModel.investmentAndAmountLimits.copy(
                    maxAmountLimit = action.value,
                    isMaxPriceEntryError = when {
                        !isValidInput -> "Invalid input."
                        !isValidCurrentPrice -> "Invalid current price."
                        // The limit must be strictly above the current price: with a price of 100,
                        // "100" is rejected and "150" passes.
                        action.value.toBigDecimal() <= (uiModel.currentPrice ?: BigDecimal.ZERO) -> {
                            "Max limit should be higher than ${
                                uiModel.currentPrice?.toPlainString()
                            }."
                        }

                        else -> null
                    },
                )
            )
        )

        // Called whether or not an error was recorded.
        model.arrangeUserBotDetails()
    }
}
