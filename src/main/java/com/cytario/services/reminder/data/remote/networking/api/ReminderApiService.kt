/*
 * Declares the suspending remote calls for reminders, so callers must run them inside a coroutine.
 * Each call returns an ApiServiceJson typed by a domain model and its JSON counterpart.
 */
package com.cytario.services.reminder.data.remote.networking.api

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.reminder.data.remote.networking.model.ReminderJson
import com.cytario.services.reminder.data.remote.networking.model.RemindersListJson
import com.cytario.services.reminder.domain.entity.reminder.Reminder
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import com.cytario.services.reminder.domain.request.CreateReminderRequest

interface ReminderApiService {
    /**
     * Unlike createReminder, this call is typed to yield a full Reminder rather than an empty
     * response.
     */
    suspend fun updateReminder(
        id: String?,
        request: CreateReminderRequest?
    ): ApiServiceJson<Reminder, ReminderJson>

    suspend fun deleteReminder(
        id: String?,
        fallbackId: String?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    /**
     * Paging values are typed as nullable strings rather than numbers.
     */
    suspend fun getReminderList(
        coin: String?,
        page: String?,
        perPage: String?
    ): ApiServiceJson<RemindersList, RemindersListJson>

    /**
     * The main reminder and its child reminder have separate toggle calls, each keyed only by id.
     */
    suspend fun toggleStatusMainReminder(id: String?): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    suspend fun toggleStatusReminderChild(id: String?): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    suspend fun createReminder(request: CreateReminderRequest?): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>
}
