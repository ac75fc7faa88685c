/*
 * Each field carries the message for one spot grid input; null means that input shows no error.
 */
package com.cytario.bot.presentation.create.spot_grid

import com.cytario.core.ui.component.InfoType

data class ErrorHandling(
    val minAmountLimitError: InfoType?,
    val maxAmountLimitError: InfoType?,
    val gridCountServerError: InfoType?,
    val investmentAmountError: InfoType?,
    val entryPriceError: InfoType?,
    val profitLimitError: InfoType?,
    val lossLimitError: InfoType?
)
