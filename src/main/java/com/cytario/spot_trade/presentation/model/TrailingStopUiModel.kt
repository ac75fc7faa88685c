/*
 * Immutable state for a trailing-stop form: five text fields default to empty strings, and five
 * nullable ProFieldInfoType values default to null.
 */
package com.cytario.spot_trade.presentation.model

import com.cytario.core.ui.model.ProFieldInfoType

data class TrailingStopUiModel(
    val price:String ="",
    val delta:String = "",
    val limitPrice:String = "",
    val amount:String = "",
    val total:String = "",
    val activationPriceInfoType: ProFieldInfoType? = null,
    val deltaInfoType: ProFieldInfoType? = null,
    val limitInfoType: ProFieldInfoType? = null,
    val amountInfoType: ProFieldInfoType? = null,
    val totalInfoType: ProFieldInfoType? = null
)
