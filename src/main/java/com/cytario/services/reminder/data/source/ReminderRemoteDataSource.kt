/*
 * Declares suspend calls to fetch, create, update, delete and toggle reminders remotely, each
 * wrapping its outcome in DataResult; calls without a payload return EmptyResponseDomainModel.
 */
package com.cytario.services.reminder.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.services.reminder.domain.entity.reminder.Reminder
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import com.cytario.services.reminder.domain.request.CreateReminderRequest

interface ReminderRemoteDataSource {
    suspend fun getReminders(
        filter: String?,
        page: String,
    ): DataResult<RemindersList>

    suspend fun deleteReminder(
        reminderId: String?,
        symbol: String?,
    ): DataResult<EmptyResponseDomainModel>

    /**
     * Takes a market string rather than a reminder id.
     */
    suspend fun toggleMain(
        market: String,
    ): DataResult<EmptyResponseDomainModel>

    /**
     * Takes a single non-null reminder id.
     */
    suspend fun toggleChild(
        reminderId: String,
    ): DataResult<EmptyResponseDomainModel>

    suspend fun createReminder(request: CreateReminderRequest): DataResult<EmptyResponseDomainModel>

    /**
     * Unlike createReminder, returns the resulting Reminder.
     */
    suspend fun updateReminder(reminderMainId: String, request: CreateReminderRequest): DataResult<Reminder>
}
