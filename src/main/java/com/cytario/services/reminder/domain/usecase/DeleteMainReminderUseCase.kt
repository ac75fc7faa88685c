/*
 * Deletes a main reminder chosen by symbol. It uses the same deleteReminder call as child
 * reminders and returns a Flow of DataResult.
 */
package com.cytario.services.reminder.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.reminder.data.repository.repository.ReminderRepositoryImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteMainReminderUseCase @Inject constructor(private val repository: ReminderRepositoryImpl) {
    fun deleteMainReminder(symbol: String): Flow<DataResult<EmptyResponseDomainModel>> =
        getDataResultFlow {
            // Only the symbol is given here, and the id argument is null.
            repository.remoteDataSource.deleteReminder(null, symbol)
        }
}
