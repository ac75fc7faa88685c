/*
 * Holds the investment and limit inputs as strings, together with a Float percentage, a
 * minimum-amount loading flag, the limit type and the final profit and loss amounts. Only
 * entryAmountString and entryAmountSettingEnable have defaults, so every other field must be
 * passed.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import com.cytario.services.bot.domain.entity.bots.BotLimitType

data class InvestmentAndAmountLimits(
    val investmentAmountString: String,
    val allAssetsInvestmentValue: String,
    val investmentPercentage: Float,
    val investmentMinAmount: String,
    val investmentMinAmountLoading: Boolean,
    val entryAmountString: String = "",
    val profitLimitValueString: String,
    val lossLimitValueString: String,
    val entryAmountSettingEnable: Boolean = false,
    val profitAndLossLimitEnable: Boolean,
    val profitAndLossLimitType: BotLimitType,
    val finalProfitAmount: String,
    val finalLossAmount: String
)
