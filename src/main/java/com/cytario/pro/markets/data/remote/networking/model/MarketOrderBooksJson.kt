package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.MarketOrderBooks
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketOrderBooksJson(
    @SerialName("buy_orders")
    val buyOrderJsonList: List<MarketOrderJson>? = null,
    @SerialName("sell_orders")
    val sellOrderJsonList: List<MarketOrderJson>? = null
) : BaseJson<MarketOrderBooks> {
    override fun toDomainModel(): MarketOrderBooks {
        // A missing or null list stays null rather than becoming empty, and an empty list maps to
        // an empty list.
        return MarketOrderBooks(
            buyOrderList = buyOrderJsonList?.map { it.toDomainModel() },
            sellOrderList = sellOrderJsonList?.map { it.toDomainModel() }
        )
    }
}
