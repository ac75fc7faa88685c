/*
 * Fetches the reminders list for one user and session token through the remote data source's API
 * service, returning the raw envelope.
 */
package com.cytario.services.reminder.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.reminder.data.remote.networking.model.RemindersListJson
import com.cytario.services.reminder.domain.entity.reminder.RemindersList

internal suspend fun remindersListRequest(
    remoteDataSource: ReminderRemoteDataSourceImpl,
    userId: String,
    sessionToken: String
): ApiServiceJson<RemindersList, RemindersListJson> {
    return remoteDataSource.apiService.getReminderList(
        userId = userId,
        sessionToken = sessionToken,
        limit = "10"
    )
}
