package com.cytario.services.lite.ticket.data.socket.remote.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The message a ticket socket event carries; every field may be absent. */
@Serializable
data class TicketSocketDataJson(val datas: Datas?) {
    @Serializable
    data class Datas(
        val id: String?,
        @SerialName("ticket_id") val ticketId: String?,
        val content: String?,
        @SerialName("created_at") val createdAt: String?,
        val image: String?,
    )
}
