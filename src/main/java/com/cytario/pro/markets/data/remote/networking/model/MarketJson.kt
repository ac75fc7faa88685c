package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.core.domain.util.toChangeSide
import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.Market
import com.cytario.pro.markets.domain.entity.MarketStatus
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire model for one market; every field is nullable so a payload missing any key still decodes
 * instead of failing the whole response.
 */
@Serializable
data class MarketJson(
    @SerialName("base_coin") val baseCoin: MarketCoinJson?,
    @SerialName("base_coin_decimal") val baseCoinDecimal: String?,
    @SerialName("id") val id: String?,
    @SerialName("is_favorite") val isFavorite: Boolean?,
    @SerialName("quote_coin") val quoteCoin: MarketCoinJson?,
    @SerialName("quote_coin_decimal") val quoteCoinDecimal: String?,
    @SerialName("market_24h_information") val market24hInformation: Market24hInformationJson?,
    @SerialName("min_long_margin_leverage") val minLongMarginLeverage: String?,
    @SerialName("max_long_margin_leverage") val maxLongMarginLeverage: String?,
    @SerialName("min_short_margin_leverage") val minShortMarginLeverage: String?,
    @SerialName("max_short_margin_leverage") val maxShortMarginLeverage: String?,
    @SerialName("default_long_orders_leverage") val defaultLongOrdersLeverage: String?,
    @SerialName("default_short_orders_leverage") val defaultShortOrdersLeverage: String?,
    @SerialName("order_min_quantity") val orderMinQuantity: String?,
    @SerialName("market_order_base_coin_min_quantity") val marketOrderBaseCoinMinQuantity: String?,
    @SerialName("margin_status") val marginStatus: MarginStatusJson?,
    @SerialName("price") val price: String?,
    @SerialName("each_price") val eachPrice: String?,
    @SerialName("reverse_market_price") val reverseMarketPrice: String?,
    @SerialName("reverse_market_quote_coin_symbol") val reverseMarketQuoteCoinSymbol: String?,
    @SerialName("status") val marketStatusJson: MarketStatusJson?,
) : BaseJson<Market> {
    // Only price-like text gets a fallback; ids, decimals, quantities and leverages pass through
    // as null when absent, so consumers must handle null there.
    override fun toDomainModel(): Market {
        val baseCoin = baseCoin?.toDomainModel()
        val quoteCoin = quoteCoin?.toDomainModel()
        val market24hInformation = market24hInformation?.toDomainModel()
        // Missing prices become "-" so they render as a dash rather than empty text.
        val eachPrice = eachPrice.orDefault("-")
        val price = price.orDefault("-")
        val marginStatus = marginStatus?.toDomainModel()
        val reverseMarketPrice = reverseMarketPrice.orDefault("-")
        // Missing symbol is shown as a placeholder
        val reverseMarketQuoteCoinSymbol = reverseMarketQuoteCoinSymbol ?: "---"
        // Status is rebuilt from its index and name; a null status stays null rather than getting
        // a default.
        val marketStatusJson = marketStatusJson?.let {
            MarketStatus(
                it.index,
                it.name
            )
        }
        // Arguments are positional, so this order must match the Market constructor exactly;
        // marketOrderBaseCoinMinQuantity sits before market24hInformation here, unlike the field
        // order above. The change status is derived from the already-mapped 24h information and is
        // computed on null when that block is absent.
        return Market(
            baseCoin,
            baseCoinDecimal,
            id,
            isFavorite,
            quoteCoin,
            quoteCoinDecimal,
            marketOrderBaseCoinMinQuantity,
            market24hInformation,
            orderMinQuantity,
            minLongMarginLeverage,
            maxLongMarginLeverage,
            minShortMarginLeverage,
            maxShortMarginLeverage,
            defaultLongOrdersLeverage,
            defaultShortOrdersLeverage,
            price,
            marginStatus,
            eachPrice,
            reverseMarketPrice,
            reverseMarketQuoteCoinSymbol,
            marketStatusJson,
            market24hInformation?.changePercent.toChangeSide()
        )
    }
}
