/*
 * Runs one mission-score API call and converts the outcome into a DataResult. If the device is
 * offline, or the call throws, the error is routed through handleApiException.
 * toMissionScoreApiError is passed to it for parsing the server's error response.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.MissionScoreResponseJson
import com.cytario.services.club.domain.club.entities.MissionScoreResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

@Suppress("TooGenericExceptionCaught")
internal suspend fun ClubRemoteDataSourceImpl.getMissionScoreDataResult(
    api: suspend () -> ApiServiceJson<MissionScoreResponse, MissionScoreResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<MissionScoreResponse> {
    val result = try {
        // The connectivity check comes before the call, so no request is attempted while offline.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        // The JSON wrapper is dropped and only its mapped data is stored in the success result.
        ApiResult.ApiSuccess(data = api().data)
    } catch (throwable: Throwable) {
        handleApiException(
            throwable = throwable,
            networkConnectionUtil = networkConnectionUtil
        ) {
            // Body-parsing conversion; a failure inside it yields ApiUnknownError rather than
            // another exception.
            throwable.toMissionScoreApiError()
        }
    }

    // Success and every error variant share a single conversion to DataResult.
    return result.toDataResult()
}
