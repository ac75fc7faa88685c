package com.cytario.services.reminder.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.services.reminder.domain.request.CreateReminderRequest

interface ReminderRemoteDataSource {
    suspend fun getRemindersList(
        sessionToken: String,
        userId: String,
    ): DataResult<out Any>

    suspend fun deleteReminder(
        reminderId: String,
        userId: String,
    ): DataResult<EmptyResponseDomainModel>

    suspend fun toggleStatusMainReminder(
        reminderId: String,
    ): DataResult<EmptyResponseDomainModel>

    suspend fun toggleStatusReminderChild(
        reminderId: String,
    ): DataResult<EmptyResponseDomainModel>

    suspend fun createReminder(request: CreateReminderRequest): DataResult<EmptyResponseDomainModel>

    suspend fun updateReminder(reminderMainId: String, request: CreateReminderRequest): DataResult<EmptyResponseDomainModel>
}
