/*
 * Asks the remote data source to toggle one child reminder, chosen by id, inside
 * getDataResultFlow. It returns a Flow of DataResult with an empty response model.
 */
package com.cytario.services.reminder.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.reminder.data.repository.repository.ReminderRepositoryImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ToggleChildReminderStatusUseCase @Inject constructor(private val repository: ReminderRepositoryImpl) {
    fun toggleChildReminderStatus(childReminderId: String): Flow<DataResult<EmptyResponseDomainModel>> =
        getDataResultFlow {
            // The id reaches toggleChild unchanged, and this class keeps no state of its own.
            repository.remoteDataSource.toggleChild(childReminderId)
        }
}
