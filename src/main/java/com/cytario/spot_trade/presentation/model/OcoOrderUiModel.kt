/*
 * Holds an OCO order's price, stop price, limit price, amount and total as strings, each with its
 * own optional ProFieldInfoType.
 */
package com.cytario.spot_trade.presentation.model

import com.cytario.core.ui.model.ProFieldInfoType

/**
 * Every field has a default, so OcoOrderUiModel() gives empty strings and no info types, and
 * copy() can update one field at a time.
 */
data class OcoOrderUiModel(
    val price: String = "",
    val stopPrice: String = "",
    val limitPrice: String = "",
    val amount: String = "",
    val total: String = "",
    val priceInfoType: ProFieldInfoType? = null,
    val stopInfoType: ProFieldInfoType? = null,
    val limitInfoType: ProFieldInfoType? = null,
    val amountInfoType: ProFieldInfoType? = null,
    val totalInfoType: ProFieldInfoType? = null,
)
