package com.cytario.services.lite.ticket.domain.usecase.main

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.ticket.data.main.repository.repository.TicketRepositoryImpl
import com.cytario.services.lite.ticket.domain.requests.TicketRequest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Exposes ticket storage to callers as a single invocable action.
 */
class StoreTicketUseCase @Inject constructor(private val ticketRepository: TicketRepositoryImpl) {
    operator fun invoke(request: TicketRequest, onUpload: (Int) -> Unit): Flow<DataResult<Nothing>> {
        // The call goes through the repository's remoteDataSource rather than a repository method, and
        // getDataResultFlow wraps its outcome in a Flow of DataResult.
        return getDataResultFlow { ticketRepository.remoteDataSource.storeTicket(request, onUpload) }
    }
}
