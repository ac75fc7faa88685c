/*
 * Runs the get-chance API call only when a connection is reported and wraps its data as
 * ApiSuccess. Every throwable, including the one raised when offline, goes to handleApiException
 * with mapGetChanceApiError as the default mapper, and the outcome is converted to a DataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.MessageResponseJson
import com.cytario.services.club.domain.club.entities.MessageResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend inline fun getChanceDataResult(
    crossinline api: suspend () -> ApiServiceJson<MessageResponse, MessageResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<MessageResponse> {
    return try {
        if (networkConnectionUtil.isConnected()) {
            ApiResult.ApiSuccess(api().data, null)
        } else {
            // Thrown inside the try so the offline case also passes through handleApiException
            // rather than escaping the function.
            throw NetworkConnectionException()
        }
    } catch (t: Throwable) {
        handleApiException(
            e = t,
            networkConnectionUtil = networkConnectionUtil,
            defaultMapper = { mapGetChanceApiError(t) },
        )
    }.toDataResult()
}
