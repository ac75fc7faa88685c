/*
 * Turns a reminders-list API call into a DataResult by checking connectivity first, then running
 * the supplied suspend call and wrapping its data as a success with no status code. Any throwable
 * is passed to handleApiException, with remindersListApiError as the mapping lambda.
 */
package com.cytario.services.reminder.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.reminder.data.remote.networking.model.RemindersListJson
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun remindersListApiDataResult(
    api: suspend () -> ApiServiceJson<RemindersList, RemindersListJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<RemindersList> {
    val apiResult = try {
        // Being offline is thrown rather than returned, so it takes the same catch path as a
        // failed call.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val response: ApiServiceJson<RemindersList, RemindersListJson> = api()
        ApiResult.ApiSuccess(
            data = response.data,
            statusCode = null
        )
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            remindersListApiError(e)
        }
    }

    // Both branches yield an ApiResult, and one conversion at the end keeps the caller's result
    // type uniform.
    return apiResult.toDataResult()
}
