package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings a missing key fails decoding while an
 * explicit null is accepted.
 */
@Serializable
data class MarketListItemJson(
    @SerialName("base_coin")
    val baseCoin: MarketCoinJson?,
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
    val market24hInformation: Market24hInformationJson?,
    @SerialName("quote_coin")
    val quoteCoin: MarketCoinJson?,
    @SerialName("quote_coin_decimal")
    val quoteCoinDecimal: String?
) : BaseJson<MarketListItem> {
    override fun toDomainModel(): MarketListItem {
        // Arguments after the named ones are positional, so they must stay in MarketListItem's
        // parameter order.
        return MarketListItem(
            baseCoin = baseCoin?.toDomainModel(),
            baseCoinDecimal = baseCoinDecimal,
            eachPrice = eachPrice.orDefault("-"),
            price = price.orDefault("-"),
            id,
            isFavorite,
            maxLeverage,
            market24hInformation?.toDomainModel(),
            quoteCoin?.toDomainModel(),
            quoteCoinDecimal
        )
    }
}
