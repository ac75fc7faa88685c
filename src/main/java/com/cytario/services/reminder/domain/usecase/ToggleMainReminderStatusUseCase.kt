/*
 * Asks the remote data source to toggle a main reminder chosen by a market string rather than an
 * id. It returns a Flow of DataResult with an empty response model.
 */
package com.cytario.services.reminder.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.reminder.data.repository.repository.ReminderRepositoryImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ToggleMainReminderStatusUseCase @Inject constructor(private val repository: ReminderRepositoryImpl) {
    fun toggleMainReminderStatus(market: String): Flow<DataResult<EmptyResponseDomainModel>> =
        getDataResultFlow {
            // The market string is passed on without the lowercasing that CreateReminderUseCase
            // applies to its symbols.
            repository.remoteDataSource.toggleMain(market)
        }
}
