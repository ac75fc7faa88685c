/*
 * Turns a ticket-order JSON response, keyed tracking_code and description, into the domain
 * TicketOrder by copying both nullable fields unchanged.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketOrderJson(
    @SerialName("tracking_code") val trackingCode: String?,
    @SerialName("description") val description: String?
) : BaseJson<TicketOrder> {
    /**
     * No validation happens, so a null tracking code reaches TicketOrder as null.
     */
    override fun toDomainModel(): TicketOrder {
        return TicketOrder(
            trackingCode = trackingCode,
            description = description
        )
    }
}
