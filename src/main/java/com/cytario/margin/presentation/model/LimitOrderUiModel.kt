package com.cytario.margin.presentation.model

import com.cytario.core.ui.model.ProFieldInfoType

/**
 * Form fields are kept as strings, defaulting to empty, so partial or unparsed input survives. The
 * info types default to null.
 */
data class LimitOrderUiModel(
    val price: String = "",
    val amount: String = "",
    val total: String = "",
    val selectedLeverage: String = "",
    val profitAndLossChecked:Boolean = false,
    val profitAmount: String = "",
    val profitPercent: String = "",
    val lossAmount: String = "",
    val lossPercent: String = "",
    val profitInfoType: ProFieldInfoType? = null,
    val lossInfoType: ProFieldInfoType? = null,
    val priceInfoType: ProFieldInfoType? = null,
    val amountInfoType: ProFieldInfoType? = null,
    val totalInfoType: ProFieldInfoType? = null
)
