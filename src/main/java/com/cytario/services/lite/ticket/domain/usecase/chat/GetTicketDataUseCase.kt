/*
 * Fetches one ticket's chat data from the chat repository's remote data source. It passes that
 * call to getDataResultFlow, so callers receive a Flow of DataResult<ChatData>.
 */
package com.cytario.services.lite.ticket.domain.usecase.chat

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.ticket.data.chat.repository.repository.TicketChatRepositoryImpl
import com.cytario.services.lite.ticket.domain.entities.ChatData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTicketDataUseCase @Inject constructor(private val ticketRepository: TicketChatRepositoryImpl) {
    operator fun invoke(ticketId: String): Flow<DataResult<ChatData>> = getDataResultFlow {
        // The ticket id is forwarded unchanged and is not checked here.
        ticketRepository.remoteDataSource.getTicketData(ticketId)
    }
}
