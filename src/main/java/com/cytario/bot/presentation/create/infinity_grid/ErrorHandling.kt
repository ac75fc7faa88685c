/*
 * Holds one validation message slot for each form input. The default UI model starts with all five
 * set to null.
 */
package com.cytario.bot.presentation.create.infinity_grid

import com.cytario.core.ui.component.InfoType

data class ErrorHandling(
    val minAmountLimitError: InfoType?,
    val eachGridProfitError: InfoType?,
    val investmentAmountError: InfoType?,
    val entryPriceError: InfoType?,
    val lossLimitError: InfoType?,
)
