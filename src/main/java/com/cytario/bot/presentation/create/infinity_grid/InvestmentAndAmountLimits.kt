/*
 * Holds form inputs as raw strings, along with an investment percentage, a loading flag for the
 * minimum amount, two feature switches and the limit type. No defaults exist, so every field must
 * be supplied; the UI model passes empty strings, 0, false and PRICE.
 */
package com.cytario.bot.presentation.create.infinity_grid

import com.cytario.services.bot.domain.entity.bots.BotLimitType

data class InvestmentAndAmountLimits(
    val minAmountLimitString: String,
    val eachGridProfitPercent: String,
    val investmentAmountString: String,
    val investmentPercentage: Float,
    val investmentMinAmount: String,
    val investmentMinAmountLoading: Boolean,
    val entryAmountString: String,
    val lossLimitValueString: String,
    val entryAmountSettingEnable: Boolean,
    val profitAndLossLimitEnable: Boolean,
    val profitAndLossLimitType: BotLimitType
)
