/*
 * Stores the typed lower price limit and records at most one error for it: invalid input first,
 * then a missing or non-positive current price, then a limit that is not below the price. The bot
 * details are rearranged afterwards in each case.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.util.common.ext.isValidPositiveNumber
import com.cytario.util.common.ext.toBigDecimal

import java.math.BigDecimal

fun handleChangeMinAmountLimit(
    model: CreateSpotGridBotsViewModel,
    action: CreateSpotGridBotUiAction.ChangeMinAmountLimit
) {
    model.uiState.value?.let { uiModel ->

        val isValidCurrentPrice =
            uiModel.currentPrice != null && uiModel.currentPrice > BigDecimal.ZERO
        val isValidInput = action.value.isValidPositiveNumber()

        model.updateUiState(
            uiModel.copy(
                investmentAndAmountLimits =
                uiModel.investmentAndAmountLimits.copy(
                    minAmountLimit = action.value,
                    isMinPriceEntryError = when {
                        !isValidInput -> "Invalid input."
                        !isValidCurrentPrice -> "Invalid current price."
                        // Equal counts as an error: with a price of 100, "100" is rejected while
                        // "90" passes.
                        action.value.toBigDecimal() >= (uiModel.currentPrice ?: BigDecimal.ZERO) -> {
                            "Min limit should be lower than ${
                                uiModel.currentPrice?.toPlainString()
                            }."
                        }

                        else -> null
                    },
                )
            )
        )

        // Called after the state update, whether or not an error was recorded.
        model.arrangeUserBotDetails()
    }
}
