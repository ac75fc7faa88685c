/*
 * Fetches club prizes through the supplied suspend call and converts the outcome into a
 * DataResult, following the same connect-check, call, catch and map steps as the club information
 * fetch.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.ClubPrizesJson
import com.cytario.services.club.domain.club.entities.ClubPrizes
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getClubPrizesApiDataResult(
    api: suspend () -> ApiServiceJson<ClubPrizes, ClubPrizesJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<ClubPrizes> {
    val apiResult = try {
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        // Only the response's data field is kept; it becomes the success payload.
        val data = api().data
        ApiResult.ApiSuccess(data, null)
    } catch (throwable: Throwable) {
        // Catching Throwable routes both the offline exception and call failures into one error
        // path.
        throwable.handleApiException(networkConnectionUtil) {
            throwable.apiErrorResult()
        }
    }
    return apiResult.toDataResult()
}
