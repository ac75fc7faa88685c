/*
 * A serializable pair of base and quote coin symbols for kotlinx.serialization.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import kotlinx.serialization.Serializable

@Serializable
data class ChooseMarketResult(
    val baseCoinSymbol: String,
    val quoteCoinSymbol: String
)
