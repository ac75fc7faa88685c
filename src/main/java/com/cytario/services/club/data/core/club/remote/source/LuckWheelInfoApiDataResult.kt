/*
 * Wraps a luck wheel info call as a DataResult. If there is no connection it throws at once.
 * Otherwise it keeps the call's data as an ApiSuccess. Every throwable, including the offline one,
 * passes to handleApiException with luckWheelErrorResult supplying the error result, and
 * toDataResult produces the return value.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.LuckWheelResponseJson
import com.cytario.services.club.domain.club.entities.LuckWheelResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun luckWheelInfoApiDataResult(
    api: suspend () -> ApiServiceJson<LuckWheelResponse, LuckWheelResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<LuckWheelResponse> {
    val apiResult = try {
        // Throwing here rather than returning early routes being offline through
        // handleApiException like any other failure.
        if (!networkConnectionUtil.isConnected) {
            throw NetworkConnectionException()
        }
        // Only the data field of the response wrapper is kept; the call is made only after the
        // connectivity check passes.
        val result = api.invoke().data
        ApiResult.ApiSuccess(data = result)
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            luckWheelErrorResult(e)
        }
    }
    return apiResult.toDataResult()
}
