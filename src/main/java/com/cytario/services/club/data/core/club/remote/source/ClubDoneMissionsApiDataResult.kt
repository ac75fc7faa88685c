/*
 * Loads a club's done missions. It checks network availability first and then calls the supplied
 * api lambda, wrapping its data in ApiSuccess. Any throwable is routed through handleApiException
 * with toApiErrorResult as the fallback mapper. That includes the offline
 * NetworkConnectionException. The ApiResult is then converted into a DataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.DoneMissionsResponseJson
import com.cytario.services.club.domain.club.entities.DoneMissionsResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun getDoneMissionsDataResult(
    api: suspend () -> ApiServiceJson<DoneMissionsResponse, DoneMissionsResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<DoneMissionsResponse> {
    val result: ApiResult = try {
        if (networkConnectionUtil.isNetworkAvailable()) {
            ApiResult.ApiSuccess(api().data, null)
        } else {
            // Throwing here sends the offline case down the same catch path as server and parsing
            // failures.
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil) { throwable.toApiErrorResult() }
    }
    return result.toDataResult()
}
