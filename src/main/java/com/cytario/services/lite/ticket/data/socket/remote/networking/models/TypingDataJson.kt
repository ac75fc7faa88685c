/*
 * Decodes a typing event's JSON, with optional keys status, ticket_id and typing_type, and turns
 * it into the domain TypingData.
 */
package com.cytario.services.lite.ticket.data.socket.remote.networking.models

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.ticket.domain.entities.socket.TypingData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TypingDataJson(
    @SerialName("status") val status: Boolean?,
    @SerialName("ticket_id") val ticketId: Int?,
    @SerialName("typing_type") val typingType: String?
) : BaseJson<TypingData> {
    /**
     * A missing status becomes false; a missing ticket id or typing type stays null.
     */
    override fun toDomainModel(): TypingData {
        return TypingData(
            status = status ?: false,
            ticketId = ticketId,
            typingType = typingType
        )
    }
}
