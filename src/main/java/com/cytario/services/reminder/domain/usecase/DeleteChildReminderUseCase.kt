/*
 * Deletes one child reminder by its id through the repository's remote data source. The call is
 * wrapped with getDataResultFlow, so the result arrives as a Flow of DataResult.
 */
package com.cytario.services.reminder.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.reminder.data.repository.repository.ReminderRepositoryImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteChildReminderUseCase @Inject constructor(private val repository: ReminderRepositoryImpl) {
    fun deleteChildReminder(reminderId: String): Flow<DataResult<EmptyResponseDomainModel>> =
        getDataResultFlow {
            // The symbol argument is null here. DeleteMainReminderUseCase passes the opposite
            // pair: a null id and a symbol.
            repository.remoteDataSource.deleteReminder(reminderId, null)
        }
}
