/*
 * Sends the toggle-status request for one main reminder, identified by its id, through the remote
 * data source's API service, returning an envelope whose type matches the api lambda of
 * toggleStatusMainReminderApiDataResult.
 */
package com.cytario.services.reminder.data.source

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson

internal suspend fun toggleStatusMainReminderRequest(
    remoteDataSource: ReminderRemoteDataSourceImpl,
    reminderId: String,
): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
    return remoteDataSource.apiService.toggleStatusMainReminder(
        reminderId = reminderId,
    )
}
