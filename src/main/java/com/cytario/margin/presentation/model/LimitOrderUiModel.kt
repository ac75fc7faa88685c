/*
 * Holds the immutable UI state of a limit order form: the raw text-field inputs, the selected
 * leverage as text, the profit and loss values, and optional info or error types for each field.
 * Empty strings and nulls mean the value is unset.
 */
package com.cytario.margin.presentation.model

import com.cytario.core.ui.model.ProFieldInfoType

/**
 * Every field has a default, so LimitOrderUiModel() is a blank form. Because it is a data class,
 * copy changes single fields and keeps the rest.
 */
data class LimitOrderUiModel(
    val textFieldPrice: String = "",
    val textFieldAmount: String = "",
    val textFieldTotal: String = "",
    val selectedLeverage: String = "",
    val profitAndLossTabCardExpanded:Boolean = false,
    val profitAmount: String = "",
    val profitPercent: String = "",
    val lossAmount: String = "",
    val lossPercent: String = "",
    val profitInfoType: ProFieldInfoType? = null,
    val lossInfoType: ProFieldInfoType? = null,
    val tabCardPriceError: ProFieldInfoType? = null,
    val tabCardAmountError: ProFieldInfoType? = null,
    val tabCardTotalError: ProFieldInfoType? = null
)
