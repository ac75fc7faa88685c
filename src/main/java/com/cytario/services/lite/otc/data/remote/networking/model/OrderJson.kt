/*
 * Holds one order as decoded from JSON and converts it into a domain Order through the BaseJson
 * contract. Every value passes through unchanged, and only status and type also gain enum values.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.Order
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null for any key decodes. The SerialName values fix the
 * wire keys, so renaming a property leaves the format as it is.
 */
@Serializable
data class OrderJson(
    @SerialName("order_id")
    val orderId: String?,
    @SerialName("base_icon")
    val baseIcon: String?,
    @SerialName("base_symbol")
    val baseSymbol: String?,
    @SerialName("base_fa_name")
    val baseFaName: String?,
    @SerialName("quote_symbol")
    val quoteSymbol: String?,
    @SerialName("status")
    val status: Int?,
    @SerialName("status_text")
    val statusText: String?,
    @SerialName("type")
    val type: Int?,
    @SerialName("type_text")
    val typeText: String?,
    @SerialName("tracking_code")
    val trackingCode: String?,
    @SerialName("amount")
    val amount: String?,
    @SerialName("each_price")
    val eachPrice: String?,
    @SerialName("created_at")
    val createdAt: String?,
) : BaseJson<Order> {

    override fun toDomainModel(): Order {
        // status and type are looked up by their text form, so 2 becomes "2". A null becomes
        // "null" through Kotlin's nullable toString.
        return Order(
            orderId = orderId,
            baseIcon = baseIcon,
            baseSymbol = baseSymbol,
            baseFaName = baseFaName,
            quoteSymbol = quoteSymbol,
            status = status,
            statusValue = OTCOrderStatus.fromCode(status.toString()),
            statusText = statusText,
            type = type,
            typeValue = OTCOrderType.fromCode(type.toString()),
            typeText = typeText,
            trackingCode = trackingCode,
            amount = amount,
            eachPrice = eachPrice,
            createdAt = createdAt,
        )
    }
}
