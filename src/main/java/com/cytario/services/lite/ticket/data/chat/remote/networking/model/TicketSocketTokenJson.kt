package com.cytario.services.lite.ticket.data.chat.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.ticket.domain.entities.TicketSocketToken
import kotlinx.serialization.Serializable

@Serializable
data class TicketSocketTokenJson(
    val token: String?,

    ) : BaseJson<TicketSocketToken> {
    /**
     * The nullable token is copied as is, so a missing token stays null in the domain model.
     */
    override fun toDomainModel(): TicketSocketToken {
        return TicketSocketToken(
            token = token,
        )
    }
}
