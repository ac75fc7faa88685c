/*
 * Serializable pairing of an amount with base and quote coin symbols, with @SerialName mapping
 * each field to a snake_case key.
 */
package com.cytario.services.lite.otc.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoinSell(
    @SerialName("amount")
    val amount: String?,
    @SerialName("base_coin_symbol")
    val baseCoinSymbol: String?,
    @SerialName("quote_coin_symbol")
    val quoteCoinSymbol: String?
)
