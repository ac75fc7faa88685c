/*
 * Holds a market order's total amount as a string plus two optional ProFieldInfoType values, empty
 * and null by default.
 */
package com.cytario.spot_trade.presentation.model

import com.cytario.core.ui.model.ProFieldInfoType

data class MarketOrderUiModel(
    val totalAmount: String = "",
    val totalAmountInfoType: ProFieldInfoType? = null,
    val amountInfoType: ProFieldInfoType? = null,
)
