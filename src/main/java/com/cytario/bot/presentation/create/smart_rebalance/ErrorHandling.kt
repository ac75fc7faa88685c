/*
 * Groups four nullable InfoType values, one each for the investment amount, assets value, profit
 * limit and loss limit inputs.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import com.cytario.core.ui.component.InfoType

data class ErrorHandling(
    val investmentAmountError: InfoType?,
    val assetsInvestmentValueError: InfoType?,
    val profitLimitError: InfoType?,
    val lossLimitError: InfoType?
)
