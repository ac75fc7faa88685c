package com.cytario.services.reminder.data.repository.repository

import com.cytario.services.reminder.data.source.ReminderRemoteDataSourceImpl
import com.cytario.services.reminder.domain.repository.ReminderRepository

class ReminderRepositoryImpl(
    @JvmField val remoteDataSource: ReminderRemoteDataSourceImpl
) : ReminderRepository{

}
