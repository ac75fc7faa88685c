/*
 * Requests a socket token for ticket chat and takes no arguments.
 */
package com.cytario.services.lite.ticket.domain.usecase.chat

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.ticket.data.chat.repository.repository.TicketChatRepositoryImpl
import com.cytario.services.lite.ticket.domain.entities.TicketSocketToken
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTicketSocketTokenUseCase @Inject constructor(private val ticketChatRepository: TicketChatRepositoryImpl) {
    operator fun invoke(): Flow<DataResult<TicketSocketToken>> = getDataResultFlow {
        // The remote data source is reached through the concrete TicketChatRepositoryImpl.
        // getDataResultFlow turns the call into a Flow of DataResult<TicketSocketToken>.
        ticketChatRepository.remoteDataSource.getSocketToken()
    }
}
