/*
 * Holds one market's 24-hour figures as the serialized strings arrive, with snake_case keys mapped
 * by SerialName, and converts them into a Market24hInformation domain object without parsing any
 * number.
 */
package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.Market24hInformation
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Market24hInformationJson(
    @SerialName("base_volume")
    val baseVolume: String?,
    @SerialName("change_amount")
    val changeAmount: String?,
    @SerialName("change_percent")
    val changePercent: String?,
    @SerialName("first_price")
    val firstPrice: String?,
    @SerialName("last_price")
    val lastPrice: String?,
    @SerialName("max_price")
    val maxPrice: String?,
    @SerialName("min_price")
    val minPrice: String?,
    @SerialName("quote_volume")
    val quoteVolume: String?
) : BaseJson<Market24hInformation> {
    override fun toDomainModel(): Market24hInformation {
        // Every field except changePercent goes through orDefault with "-", so a null price or
        // volume reaches the domain through that extension. changePercent is passed as it came, so
        // a null there stays null and the domain constructor must accept it.
        return Market24hInformation(
            baseVolume = baseVolume.orDefault("-"),
            changeAmount = changeAmount.orDefault("-"),
            changePercent = changePercent,
            firstPrice = firstPrice.orDefault("-"),
            lastPrice = lastPrice.orDefault("-"),
            maxPrice = maxPrice.orDefault("-"),
            minPrice = minPrice.orDefault("-"),
            quoteVolume = quoteVolume.orDefault("-")
        )
    }
}
