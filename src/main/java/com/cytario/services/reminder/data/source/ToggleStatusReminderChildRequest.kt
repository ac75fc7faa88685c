/*
 * Binds one childId to the data source's toggle-status call, so it can be run later with no
 * arguments.
 */
package com.cytario.services.reminder.data.source

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson

internal class ToggleStatusReminderChildRequest(
    private val dataSource: ReminderRemoteDataSourceImpl,
    private val childId: String
) {

    /**
     * The return type matches the api parameter of getApiDataResult.
     */
    suspend operator fun invoke(): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> =
        dataSource.apiService.toggleStatusReminderChild(childId)
}
