/*
 * Carries an amount with base and quote coin symbols; only the two symbols are serialized under
 * snake_case keys.
 */
package com.cytario.services.lite.otc.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoinBuy(
    val amount: String?,
    @SerialName("base_coin_symbol")
    val baseCoinSymbol: String?,
    @SerialName("quote_coin_symbol")
    val quoteCoinSymbol: String?,
)
