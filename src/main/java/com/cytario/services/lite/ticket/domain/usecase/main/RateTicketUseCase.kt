/*
 * Submits a rating for a ticket. The request and the ticket id go unchanged to the main
 * repository's remote data source, and getDataResultFlow wraps the call into a Flow of DataResult.
 */
package com.cytario.services.lite.ticket.domain.usecase.main

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.ticket.data.main.repository.repository.TicketRepositoryImpl
import com.cytario.services.lite.ticket.domain.requests.TicketRateRequest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Nothing here is com.cytario.core.domain.model.Nothing, which is imported explicitly, not
 * kotlin.Nothing.
 */
class RateTicketUseCase @Inject constructor(private val ticketRepository: TicketRepositoryImpl) {
    /**
     * The parameter order is request then ticketId, the same order rateTicket receives them in.
     */
    operator fun invoke(request: TicketRateRequest, ticketId: String): Flow<DataResult<Nothing>> =
        getDataResultFlow { ticketRepository.remoteDataSource.rateTicket(request, ticketId) }
}
