/*
 * Turns a slider percentage into an investment amount taken from the quote coin's available
 * balance. It dispatches that amount as a string action, then writes the amount, the remaining
 * balance and the slider position into the limits state. Nothing happens when no state exists.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.util.common.ext.roundDown
import com.cytario.util.common.ext.truncateDecimals

import java.math.BigDecimal

fun handleChangeInvestmentPercentage(
    model: CreateSpotGridBotsViewModel,
    action: CreateSpotGridBotUiAction.ChangeInvestmentAmountPercentage
) {
    model.uiState.value?.let { uiModel ->

        val amount = BigDecimal(100)
            .minus(action.percentage.toBigDecimal())

        // Dividing by 100 always terminates, so this exact BigDecimal division does not throw; 25
        // becomes 0.25.
        val investmentPercent = action.percentage.toBigDecimal()
            .divide(100.toBigDecimal())

        val quoteCoinDecimalCount =
            uiModel.marketInformation.quoteCoinDecimalCount

        // With no quote coin or balance the amount is zero; for example, a balance of 200 at 25
        // percent gives 50, rounded down to the quote coin's decimal count.
        val investmentAmountR = uiModel.generalStates
            .userQuoteAssetCoin
            ?.availableBalance
            ?.times(investmentPercent)
            ?.roundDown(quoteCoinDecimalCount) ?: BigDecimal.ZERO

        model.handleAction(
            CreateSpotGridBotUiAction.ChangeInvestmentAmountString(
                investmentAmountR.toPlainString()
            )
        )

        val result = uiModel.generalStates
            .userQuoteAssetCoin
            ?.availableBalance
            ?.minus(investmentAmountR)
            ?.truncateDecimals(
                quoteCoinDecimalCount
            )

        // This update is built from the state as it stands after the dispatch above, so the fields
        // it recomputed are kept.
        val currentUiModel = model.uiState.value ?: uiModel
        // The slider stores the unspent share as a negative number: 25 percent gives 100 - 25 =
        // 75, which is stored as -75.
        model.updateUiState(
            currentUiModel.copy(
                investmentAndAmountLimits = currentUiModel
                    .investmentAndAmountLimits
                    .copy(
                        hasEntryAmount = false,
                        amountInvestment = investmentAmountR.toPlainString(),
                        sliderValuePercentageSell = amount.toInt() * (-1),

                        availableBalance = when {
                            // A zero percentage shows zero available balance; otherwise the
                            // balance minus the investment is shown, for example 200 - 50 = 150,
                            // falling back to zero when there is no quote coin.
                            action.percentage == 0 -> BigDecimal.ZERO
                            else -> {
                                result?: BigDecimal.ZERO
                            }
                        }
                    ),
            ),
        )


    }
}
