/*
 * Holds the stop-market form's stop price and total text, plus nullable info types for stop, total
 * and amount.
 */
package com.cytario.spot_trade.presentation.model

import com.cytario.core.ui.model.ProFieldInfoType

data class StopMarketUiModel(
    val stopPrice: String = "",
    val total: String = "",
    val stopInfoType: ProFieldInfoType? = null,
    val totalInfoType: ProFieldInfoType? = null,
    val amountInfoType: ProFieldInfoType? = null,
)
