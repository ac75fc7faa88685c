/*
 * Fetches the mission score list through the supplied API call and returns it as a DataResult.
 * Connectivity is checked first; any throwable is passed to handleApiException with
 * missionScoresListApiError as the error mapper, and the resulting ApiResult is converted by
 * toDataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.MissionScoreListResponseJson
import com.cytario.services.club.domain.club.entities.MissionScoreListResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getMissionScoresListApiDataResult(
    api: suspend () -> ApiServiceJson<MissionScoreListResponse, MissionScoreListResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<MissionScoreListResponse> {
    val response: ApiResult<MissionScoreListResponse> = try {
        // Throwing here routes the offline case through the same catch block as a failed request,
        // so api() is never called without a connection.
        if (networkConnectionUtil.isConnected().not())
            throw NetworkConnectionException()
        ApiResult.ApiSuccess(
            data = api().data,
            totalItem = null
        )
    } catch (t: Throwable) {
        t.handleApiException(
            networkConnectionUtil = networkConnectionUtil,
            apiErrorMap = { missionScoresListApiError(t) }
        )
    }
    return response.toDataResult()
}
