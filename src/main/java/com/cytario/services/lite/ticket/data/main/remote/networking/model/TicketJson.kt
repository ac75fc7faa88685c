/*
 * Deserializes a ticket payload whose snake_case keys are mapped by SerialName, then converts it
 * into a domain Ticket; absent keys decode to null, or to 0 for status and visit.
 */
package com.cytario.services.lite.ticket.data.main.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketJson(
    val code: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("department_name")
    val departmentName: String? = null,
    val id: String? = null,
    val status: Int? = 0,
    val title: String? = null,
    val message: String? = null,
    @SerialName("tracking_code") val trackingCode: String? = null,
    val visit: Int? = 0,
) : BaseJson<Ticket> {

    override fun toDomainModel(): Ticket {
        // The arguments are positional, so their order must match Ticket's constructor. The first
        // is a fresh random UUID, so mapping the same JSON twice differs there. Status is passed
        // both raw and through TicketStatus.fromCode.
        return Ticket(
            UUID.randomUUID().toString(),
            code,
            createdAt,
            departmentName,
            id,
            status,
            title,
            message,
            trackingCode,
            visit,
            TicketStatus.fromCode(status),
        )
    }
}
