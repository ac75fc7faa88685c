/*
 * Turns a create form that was copying a profitable bot into a plain create form. It reads that
 * bot's martingale details from the current ui model, moves each non-zero value into its editable
 * field and clears the link to the profitable bot.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.rating.MartingaleProfitableDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.intOrDefault
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.replaceZeroWith
import com.cytario.util.common.ext.truncateDecimals
import java.math.BigDecimal

/**
 * All fields change in one copy passed to one setUiModel call. A levelsCount of 0 or null gives
 * empty buySteps. Stop loss is enabled only when limitType is set and not NOT_SET. Otherwise the
 * type falls back to PRICE.
 */
fun CreateMartingaleViewModel.applyCopyStateToCreate() {
    // Nothing happens while no ui model is loaded.
    val uiModel = currentState().uiModel ?: return
    // botDetail must be martingale details or null, since any other type makes this cast throw.
    // When it is null, every field below becomes empty or off.
    val botDetails = uiModel.profitableBotDetails?.botDetail as MartingaleProfitableDetails?

    setUiModel(
        uiModel.copy(
            buySteps = botDetails?.levelsCount?.takeIf { it != 0 }?.toString().orEmpty(),
            profitableBotId = null,
            profitableBotDetails = null,
            priceReductionForEachBuyPercent = (botDetails?.lossPercent?.takeIf {
                // A value that parses to zero, such as "0.00", is dropped, so the field is empty
                // instead of showing zero.
                ConversionUtil.parseBigDecimal(it, 7, false).signum() != 0
            }).orEmpty(),
            eachStepBuyRatio = (botDetails?.purchaseFactor?.takeIf {
                ConversionUtil.parseBigDecimal(it, 7, false).signum() != 0
            }).orEmpty(),
            profitThresholdPercentage = (botDetails?.profitPercent?.takeIf {
                ConversionUtil.parseBigDecimal(it, 7, false).signum() != 0
            }).orEmpty(),
            optionalEnterPriceEnabled = (botDetails?.entryPrice?.takeIf {
                // The toggle is on only if the same non-zero check leaves a non-blank text. The
                // field below then holds that same value.
                ConversionUtil.parseBigDecimal(it, 7, false).signum() != 0
            }).isNonBlankText(),
            optionalEnterPrice = (botDetails?.entryPrice?.takeIf {
                ConversionUtil.parseBigDecimal(it, 7, false).signum() != 0
            }).orEmpty(),
            optionalStopLossEnabled = botDetails != null && botDetails.limitType != BotLimitType.NOT_SET,
            selectedStopLossType = (botDetails?.limitType.takeIf { it != BotLimitType.NOT_SET }) ?: BotLimitType.PRICE,
            optionalStopLoss = (botDetails?.lossLimit.orEmpty()).replaceZeroWith("").truncateDecimals(0),
        )
    )
}
