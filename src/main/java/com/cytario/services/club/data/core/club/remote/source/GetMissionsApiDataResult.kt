/*
 * Fetches missions through the supplied API call after a connectivity check and returns a
 * DataResult. Any throwable, including the NetworkConnectionException raised when offline, goes to
 * handleApiException with missionsApiError as the error mapper before toDataResult converts the
 * outcome.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.domain.club.entities.MissionsResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * The JSON type of the API wrapper is star-projected because only its data field is read here.
 */
internal suspend fun getMissionsApiDataResult(
    api: suspend () -> ApiServiceJson<MissionsResponse, *>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<MissionsResponse> {
    val response: ApiResult<MissionsResponse> = try {
        if (networkConnectionUtil.isConnected().not())
            throw NetworkConnectionException()
        ApiResult.ApiSuccess(
            data = api().data,
            totalItem = null
        )
    } catch (t: Throwable) {
        t.handleApiException(
            networkConnectionUtil = networkConnectionUtil,
            apiErrorMap = { missionsApiError(t) }
        )
    }
    return response.toDataResult()
}
