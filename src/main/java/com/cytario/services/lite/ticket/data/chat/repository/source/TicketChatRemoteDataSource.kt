/*
 * Remote contract for ticket chat: fetch a socket token, load one ticket's chat data, and post a
 * reply. Each call suspends and wraps its result in DataResult.
 */
package com.cytario.services.lite.ticket.data.chat.repository.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.lite.ticket.domain.entities.ChatData
import com.cytario.services.lite.ticket.domain.entities.ReplyResponse
import com.cytario.services.lite.ticket.domain.entities.TicketSocketToken
import java.io.File

interface TicketChatRemoteDataSource {
    suspend fun getSocketToken(): DataResult<TicketSocketToken>

    suspend fun getTicketData(ticketId: String): DataResult<ChatData>

    /**
     * Both file and messageType accept null, so a reply can be sent with only text.
     */
    suspend fun sendReply(
        ticketId: String,
        message: String,
        file: File?,
        messageType: String?
    ): DataResult<ReplyResponse>
}
