/*
 * Market holds one trading pair's coins, decimals, leverage limits, prices and statuses, and
 * derives display values from them. changeSide is computed from the 24-hour change percent when
 * the object is built, coinPair is built once in the body, and the symbol getters recompute on
 * each read. buildTradingViewUrl turns the coin symbols, decimals and a theme into a chart query
 * string.
 */
package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.model.ChangeSide
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.util.toChangeSide
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Market(
    val baseCoin: MarketCoin?,
    val baseCoinDecimal: String?,
    val id: String?,
    val isFavorite: Boolean?,
    val quoteCoin: MarketCoin?,
    val quoteCoinDecimal: String?,
    val marketOrderBaseCoinTotalMin: String? = "",
    val market24hInformation: Market24hInformation?,
    val orderMinQuantity: String?,

    val minLongMarginLeverage: String?,
    val maxLongMarginLeverage: String?,
    val minShortMarginLeverage: String?,
    val maxShortMarginLeverage: String?,
    val defaultLongOrdersLeverage: String?,
    val defaultShortOrdersLeverage: String?,

    val price: String,
    val marginStatus: MarginStatus?,
    val eachPrice: String,
    val reverseMarketPrice: String,
    val reverseMarketQuoteCoinSymbol: String,
    val marketStatus: MarketStatus?,
    @Transient  val changeSide: ChangeSide = market24hInformation?.changePercent.toChangeSide()
) : BaseDomainModel {

    // Serialized, but not part of equals/hashCode/toString/copy
    val coinPair: String = baseCoin?.symbol.orPlaceholder("-") + "/" + quoteCoin?.symbol.orPlaceholder("-")

    /**
     * Each read passes the base coin's symbol to orPlaceholder with "-".
     */
    val baseCoinSymbol: String
        get() = baseCoin?.symbol.orPlaceholder("-")

    val quoteCoinSymbol: String
        get() = quoteCoin?.symbol.orPlaceholder("-")

    /**
     * A null quote coin yields false, and the match is case-sensitive, so "irt" is false.
     */
    val isIrtMarket: Boolean
        get() = quoteCoin?.symbol == "IRT"

    fun buildTradingViewUrl(isDark: Boolean): String {

        val theme = if (isDark) "dark" else "light"

        // A null symbol or decimal is appended as the text "null", because StringBuilder.append
        // writes that for null.
        return buildString {
            append("https://charts.example/?&base_symbol=")
            append(baseCoin?.symbol)
            append("&qoute_symbol=")
            append(quoteCoin?.symbol)
            append("&base_coin_decimal=")
            append(baseCoinDecimal)
            append("&quote_coin_decimal=")
            append(quoteCoinDecimal)
            append("&theme=")
            append(theme)
        }
    }
}
