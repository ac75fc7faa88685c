/*
 * Holds a limit order's price, amount and total as strings, each with an optional
 * ProFieldInfoType, empty and null by default.
 */
package com.cytario.spot_trade.presentation.model

import com.cytario.core.ui.model.ProFieldInfoType

data class LimitOrderUiModel(
    val price: String = "",
    val amount: String = "",
    val total: String = "",
    val priceInfoType: ProFieldInfoType? = null,
    val amountInfoType: ProFieldInfoType? = null,
    val totalInfoType: ProFieldInfoType? = null,
)
