/*
 * Deserializes an order payload, reading the tracking code from the tracking_code key, and maps it
 * through BaseJson into a domain Order.
 */
package com.cytario.services.lite.ticket.data.main.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.ticket.domain.entities.Order
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderJson(
    val description: String?,
    @SerialName("tracking_code")
    val trackingCode: String?,
) : BaseJson<Order> {

    /**
     * Each nullable field passes through orPlaceholder with "-" before it reaches Order.
     */
    override fun toDomainModel(): Order {
        return Order(
            description = description.orPlaceholder("-"),
            trackingCode = trackingCode.orPlaceholder("-"),
        )
    }
}
