/*
 * Closes a ticket by id through the main ticket repository's remote data source, with the result
 * exposed as a Flow of DataResult.
 */
package com.cytario.services.lite.ticket.domain.usecase.main

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.ticket.data.main.repository.repository.TicketRepositoryImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The imported Nothing is com.cytario.core.domain.model.Nothing, and this explicit import takes
 * precedence over kotlin.Nothing.
 */
class CloseTicketUseCase @Inject constructor(private val ticketRepository: TicketRepositoryImpl) {

    operator fun invoke(ticketId: String): Flow<DataResult<Nothing>> = getDataResultFlow {
        // The id is forwarded unchanged, and how a failure shows up is left to getDataResultFlow
        // and the data source.
        ticketRepository.remoteDataSource.closeTicket(ticketId)
    }
}
