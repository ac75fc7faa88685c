/*
 * Converts the copy-a-profitable-bot form into a plain create form. It reads the chosen bot's spot
 * grid details, turns them into form text and flags, and writes them back with the profitable bot
 * id and details cleared. Zero prices become empty fields, and a missing or unset limit type
 * becomes PRICE. It runs only when a UI model is present.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.rating.SpotGridProfitableDetails
import com.cytario.util.common.ext.intOrDefault
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.replaceZeroWith
import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.util.common.ext.truncateDecimals

import java.math.BigDecimal

fun CreateSpotGridBotsViewModel.handleChangeStateFromCopyToCreate() {
    uiState.value.uiModel?.let { uiModel ->

        val botDetails = uiModel.profitableBotDetails

        // Clearing the id here and the details in the final copy leaves no link to the source bot.
        val generalStates = uiModel.generalStates.copy(
            profitableBotId = null,
        )

        val investmentAndAmountLimits = uiModel.investmentAndAmountLimits

        // A null detail makes the price fields below empty and the limit type PRICE.
        val profitableBotDetails = (botDetails?.botDetail as SpotGridProfitableDetails?)

        // A lowest price that parses to zero is shown as an empty field rather than 0; the same
        // rule applies to the highest and entry prices.
        val minAmountLimit = when (profitableBotDetails?.lowestPrice.parseBigDecimal()) {
            BigDecimal.ZERO -> {
                ""
            }

            else -> {
                profitableBotDetails?.lowestPrice ?: ""
            }
        }

        val maxAmountLimit = when (profitableBotDetails?.highestPrice.parseBigDecimal()) {
            BigDecimal.ZERO -> {
                ""
            }

            else -> {
                profitableBotDetails?.highestPrice ?: ""
            }
        }

        val gridCount = profitableBotDetails?.levelsCount.intOrDefault(
            default = ""
        )

        val entryAmount = when (profitableBotDetails?.entryPrice.parseBigDecimal()) {
            BigDecimal.ZERO -> {
                ""
            }

            else -> {
                profitableBotDetails?.entryPrice ?: ""
            }
        }

        val checkProfitableEntryAmount = profitableBotDetails?.entryPrice.parseBigDecimal()

        // The entry setting is enabled from the entry price text, with a zero entry price first
        // replaced by null.
        val hasEntryAmount = when (checkProfitableEntryAmount) {
            BigDecimal.ZERO -> {
                null
            }

            else -> {
                profitableBotDetails?.entryPrice
            }
        }.isNonBlankText()

        // NOT_SET and a missing type both fall back to PRICE, so the type toggle always starts
        // from a real type.
        val profitAndLossLimitType =
            when (profitableBotDetails?.limitType) {
                BotLimitType.NOT_SET -> {
                    BotLimitType.PRICE
                }

                else -> {
                    profitableBotDetails?.limitType ?: BotLimitType.PRICE
                }
            }

        // A missing detail counts as not set.
        val isProfitAndLossLimitSet = profitableBotDetails != null &&
                profitableBotDetails.limitType != BotLimitType.NOT_SET

        // Zero limits are replaced with empty text before truncateDecimals(0) runs; the loss limit
        // below follows the same steps.
        val profitLimitValue = profitableBotDetails?.profitLimit.orEmpty().replaceZeroWith(
            defaultValue = ""
        ).truncateDecimals(
            0
        )

        val lossLimitValue = profitableBotDetails?.lossLimit.orEmpty().replaceZeroWith(
            defaultValue = ""
        ).truncateDecimals(
            0
        )

        // Only the listed limit fields change; the other limit fields are copied from the current
        // state, and profitableBotDetails is cleared so it no longer holds the source bot.
        updateUiModel(
            uiModel.copy(
                generalStates = generalStates,
                investmentAndAmountLimits = investmentAndAmountLimits.copy(
                    minAmountLimit = minAmountLimit,
                    maxAmountLimit = maxAmountLimit,
                    gridCount = gridCount,
                    entryAmount = entryAmount,
                    profitLimitValue = profitLimitValue,
                    lossLimitValue = lossLimitValue,
                    entryAmountSettingEnable = hasEntryAmount,
                    profitAndLossLimitEnable = isProfitAndLossLimitSet,
                    profitAndLossLimitType = profitAndLossLimitType,
                ),
                profitableBotDetails = null,
            )
        )
    }
}
