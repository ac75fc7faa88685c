/*
 * Fetches one page of reminders from the remote data source, optionally narrowed by a filter. It
 * returns the page as a Flow of DataResult holding a RemindersList.
 */
package com.cytario.services.reminder.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.reminder.data.repository.repository.ReminderRepositoryImpl
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetRemindersListUseCase @Inject constructor(private val repository: ReminderRepositoryImpl) {
    fun getRemindersList(
        filter: String?,
        page: String
    ): Flow<DataResult<RemindersList>> =
        getDataResultFlow {
            // filter may be null and is passed on unchanged. page is a String, not a number.
            repository.remoteDataSource.getReminders(filter, page)
        }
}
