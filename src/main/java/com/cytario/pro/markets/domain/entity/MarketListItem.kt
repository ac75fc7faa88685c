/*
 * Holds one market row as decoded from JSON with snake_case keys, keeping prices, decimals and
 * leverage as nullable strings. The change side is taken from the 24h change percent. The pair
 * text is built once, when the object is constructed, from the base and quote coin symbols.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.model.ChangeSide
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.util.toChangeSide
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MarketListItem(
    @SerialName("base_coin")
    val baseCoin: MarketCoin?,

    @SerialName("base_coin_decimal")
    val baseCoinDecimal: String?,

    @SerialName("each_price")
    val eachPrice: String?,

    @SerialName("price")
    val price: String?,

    @SerialName("id")
    val id: String?,

    @SerialName("is_favorite")
    val isFavorite: Boolean?,

    @SerialName("max_leverage")
    val maxLeverage: String?,

    @SerialName("market_24h_information")
    val market24hInformation: Market24hInformation?,

    @SerialName("quote_coin")
    val quoteCoin: MarketCoin?,

    @SerialName("quote_coin_decimal")
    val quoteCoinDecimal: String?,

    @SerialName("customReBalancePercent")
    val customReBalancePercent: String? = null,

    // Not serialized; always derived from the 24h change
    @Transient
    val changeSide: ChangeSide = market24hInformation?.changePercent.toChangeSide()
) : BaseDomainModel {

    /**
     * Computed once at construction and gives the same text as getPairSlash. A missing symbol
     * shows as the word null, because Kotlin joins a nullable string as text.
     */
    @SerialName("coinPair")
    val coinPair: String = baseCoin?.symbol + "/" + quoteCoin?.symbol

    /**
     * Rebuilds the slash form on each call, so base BTC and quote USDT give BTC/USDT.
     */
    fun getPairSlash() : String {
        val coinName = baseCoin?.symbol
        val coinPair = quoteCoin?.symbol
        return coinName + "/" + coinPair
    }

    /**
     * Dash form of the same pair, such as BTC-USDT. A null symbol likewise appears as null.
     */
    fun getPairDash() : String {
        val coinName = baseCoin?.symbol
        val coinPair = quoteCoin?.symbol
        return coinName + "-" + coinPair
    }
}
