/*
 * Holds a stop-limit order's stop price, limit price, amount and total as strings, each matched by
 * an optional ProFieldInfoType that defaults to null.
 */
package com.cytario.spot_trade.presentation.model

import com.cytario.core.ui.model.ProFieldInfoType

data class StopLimitOrderUiModel(
    val stopPrice: String = "",
    val limitPrice: String = "",
    val amount: String = "",
    val total: String = "",
    val stopPriceInfoType: ProFieldInfoType? = null,
    val limitPriceInfoType: ProFieldInfoType? = null,
    val amountInfoType: ProFieldInfoType? = null,
    val totalInfoType: ProFieldInfoType? = null,
)
