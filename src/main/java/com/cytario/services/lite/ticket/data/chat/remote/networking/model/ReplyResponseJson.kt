/*
 * Serializable reply response that wraps one MessageJson under the ticket key.
 */
package com.cytario.services.lite.ticket.data.chat.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.ticket.domain.entities.ReplyResponse
import kotlinx.serialization.Serializable

@Serializable
data class ReplyResponseJson(
    val ticket: MessageJson?,
): BaseJson<ReplyResponse> {
    /**
     * A null ticket gives a ReplyResponse whose ticket is null, rather than failing.
     */
    override fun toDomainModel(): BaseDomainModel {
        return ReplyResponse(ticket = ticket?.toDomainModel())
    }
}
