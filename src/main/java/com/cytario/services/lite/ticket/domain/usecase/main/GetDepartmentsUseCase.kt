/*
 * Loads the departments from the main ticket repository's remote data source. getDataResultFlow
 * wraps the call into a Flow of DataResult holding a LiteResponseList of Department.
 */
package com.cytario.services.lite.ticket.domain.usecase.main

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.ticket.data.main.repository.repository.TicketRepositoryImpl
import com.cytario.services.lite.ticket.domain.entities.Department
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetDepartmentsUseCase @Inject constructor(private val ticketRepository: TicketRepositoryImpl) {

    operator fun invoke(): Flow<DataResult<LiteResponseList<Department>>> = getDataResultFlow {
        // No filter is taken, so each invocation makes the same request.
        ticketRepository.remoteDataSource.getDepartments()
    }
}
