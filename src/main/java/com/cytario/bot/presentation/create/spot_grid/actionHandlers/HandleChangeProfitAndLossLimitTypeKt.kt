/*
 * Flips the profit and loss limit type between ROI and PRICE in the limits state, then asks the
 * view model to rearrange the bot details; with no state, nothing runs.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.services.bot.domain.entity.bots.BotLimitType

fun handleChangeProfitAndLossLimitType(model: CreateSpotGridBotsViewModel) {
    model.uiState.value?.let { uiModel ->

        model.updateUiState(
            uiModel.copy(
                investmentAndAmountLimits = uiModel.investmentAndAmountLimits.copy(
                    profitAndLossLimitType =
                    when (uiModel.investmentAndAmountLimits.profitAndLossLimitType) {
                        BotLimitType.ROI -> {
                            BotLimitType.PRICE
                        }

                        BotLimitType.PRICE -> {
                            BotLimitType.ROI
                        }

                        else -> {
                            // Any other type, such as NOT_SET, moves to PRICE, so the first toggle
                            // from an unset state always lands on PRICE.
                            BotLimitType.PRICE
                        }
                    },
                )
            )
        )

        model.arrangeUserBotDetails()
    }
}
