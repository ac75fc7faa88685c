/*
 * Calls a reminder API only when a network is available and converts the outcome to a DataResult.
 * The response's data becomes a success, while any throwable goes through handleApiException with
 * an UpdateReminderErrorHandler.
 */
package com.cytario.services.reminder.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.reminder.data.remote.networking.model.ReminderJson
import com.cytario.services.reminder.domain.entity.reminder.Reminder
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun getApiDataResult(
        api: suspend () -> ApiServiceJson<Reminder, ReminderJson>,
        networkConnectionUtil: NetworkConnectionUtil
): DataResult<Reminder> {
    val apiResult =
            try {
                if (networkConnectionUtil.isNetworkAvailable()) {
                    api.invoke().let { _json -> ApiResult.ApiSuccess(_json.data, null) }
                } else {
                    // Throwing here, instead of returning early, sends the offline case through
                    // the same catch block as a failed request.
                    throw NetworkConnectionException()
                }
            } catch (e: Throwable) {
                // Failures, including a missing connection, are mapped to an error result
                e.handleApiException(networkConnectionUtil, UpdateReminderErrorHandler(e))
            }
    // Both branches yield an ApiResult, so this one conversion covers success and failure.
    return apiResult.toDataResult()
}
