/*
 * Loads tickets for one status, optionally narrowed by a numeric filter. Both values go to the
 * main repository's remote data source inside getDataResultFlow, which yields a Flow of
 * DataResult.
 */
package com.cytario.services.lite.ticket.domain.usecase.main

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.ticket.data.main.repository.repository.TicketRepositoryImpl
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTicketsUseCase @Inject constructor(private val ticketRepository: TicketRepositoryImpl) {
    operator fun invoke(filterValue: Int?, ticketStatus: TicketStatus): Flow<DataResult<LiteResponseList<Ticket>>> = getDataResultFlow {
        // A null filterValue is passed on as null, and the data source decides what it means.
        ticketRepository.remoteDataSource.getTickets(filterValue, ticketStatus)
    }
}
