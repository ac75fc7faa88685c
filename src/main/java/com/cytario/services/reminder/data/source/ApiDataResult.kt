/*
 * Runs an API call only when the device is online and wraps its data as a success. Any thrown
 * failure, including being offline, goes to handleApiException with a fallback built by
 * toApiErrorResult, and the result is converted with toDataResult.
 */
package com.cytario.services.reminder.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend inline fun getApiDataResult(
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<EmptyResponseDomainModel> = try {
    // Being offline is thrown rather than returned, so it reaches handleApiException through the
    // same catch as call failures.
    if (networkConnectionUtil.isConnected()) {
        val json = api()
        // Only the response's data is kept, and the second argument is null.
        ApiResult.ApiSuccess(json.data, null)
    } else
        throw NetworkConnectionException()
} catch (e: Throwable) {
    handleApiException<EmptyResponseDomainModel>(
        e,
        networkConnectionUtil
    ) { toApiErrorResult<EmptyResponseDomainModel>(e) }
}.toDataResult()
