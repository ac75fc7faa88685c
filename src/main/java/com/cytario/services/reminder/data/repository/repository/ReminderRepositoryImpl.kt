/*
 * Implements ReminderRepository through constructor injection, keeping the concrete remote
 * reminder data source as a public Java field.
 */
package com.cytario.services.reminder.data.repository.repository

import com.cytario.services.reminder.data.source.ReminderRemoteDataSourceImpl
import com.cytario.services.reminder.domain.repository.ReminderRepository
import javax.inject.Inject

class ReminderRepositoryImpl @Inject constructor(
    @JvmField val remoteDataSource: ReminderRemoteDataSourceImpl
) : ReminderRepository{

}
