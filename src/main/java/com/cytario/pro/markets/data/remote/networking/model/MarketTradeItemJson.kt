package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.MarketTradeItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class MarketTradeItemJson(
    val price: String?,
    val amount: String?,
    @SerialName("created_at")
    val createdAt: String?,
) : BaseJson<MarketTradeItem> {
    /**
     * Each mapping draws a fresh random id, so the same trade mapped twice gets different ids; ids
     * never match across responses.
     */
    override fun toDomainModel() = MarketTradeItem(
        customId = UUID.randomUUID().toString(),
        isGreen = false,
        price = price,
        amount = amount,
        createdAt = createdAt,
    )
}
