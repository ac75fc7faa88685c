/*
 * Holds the form state for a spot grid bot's amount limits, grid count, investment, entry amount
 * and profit and loss limits as one immutable value, with numeric inputs kept as strings and empty
 * by default.
 */
package com.cytario.bot.presentation.create.spot_grid

import com.cytario.services.bot.domain.entity.bots.BotLimitType

data class InvestmentAndAmountLimits(
    val minAmountLimit: String = "",
    val maxAmountLimit: String = "",
    val gridCount: String = "",
    val investmentAmount:  String = "",
    val investmentPercentage: Float = 0F,
    val investmentMinAmount: String = "",
    val investmentMinAmountLoading: Boolean = false,
    val entryAmount: String = "",
    val profitLimitValue: String = "",
    val lossLimitValue: String = "",
    val entryAmountSettingEnable: Boolean = false,
    val profitAndLossLimitEnable: Boolean = false,
    val profitAndLossLimitType: BotLimitType = BotLimitType.PRICE
)
