/*
 * Sends a reply on a ticket, with an optional attached file. All four arguments go unchanged to
 * the remote data source inside getDataResultFlow.
 */
package com.cytario.services.lite.ticket.domain.usecase.chat

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.ticket.data.chat.repository.repository.TicketChatRepositoryImpl
import com.cytario.services.lite.ticket.domain.entities.ReplyResponse
import kotlinx.coroutines.flow.Flow
import java.io.File
import javax.inject.Inject

class SendTicketReplyUseCase @Inject constructor(private val ticketChatRepository: TicketChatRepositoryImpl) {
    /**
     * file and fileName are both nullable and passed on as given, with no check that they are set
     * together.
     */
    operator fun invoke(ticketId:String, message:String,file:File?, fileName:String?): Flow<DataResult<ReplyResponse>> = getDataResultFlow {
        ticketChatRepository.remoteDataSource.sendReply(ticketId,message,file,fileName)
    }
}
