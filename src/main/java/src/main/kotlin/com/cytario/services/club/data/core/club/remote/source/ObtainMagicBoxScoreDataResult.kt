/*
 * Wraps one magic box score call in a DataResult. Connectivity is checked first, then the supplied
 * api lambda runs and its data becomes an ApiSuccess. Any throwable is passed to
 * handleApiException, with magicBoxScoreErrorResult as the mapping block, and the resulting
 * ApiResult is converted by toDataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.MagicBoxScoreResponseJson
import com.cytario.services.club.domain.club.entities.MagicBoxScoreResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getMagicBoxScoreDataResult(
    api: suspend () -> ApiServiceJson<
        MagicBoxScoreResponse,
        MagicBoxScoreResponseJson,
        >,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<MagicBoxScoreResponse> {
    val result = try {
        // When the device is offline, api() is never called; the thrown NetworkConnectionException
        // is handled by the same catch as any request failure.
        if (networkConnectionUtil.isNetworkAvailable().not()) {
            throw NetworkConnectionException()
        }
        val response = api()
        ApiResult.ApiSuccess(
            data = response.data,
            totalCount = null,
        )
    } catch (throwable: Throwable) {
        throwable.handleApiException(
            networkConnectionUtil = networkConnectionUtil,
        ) {
            magicBoxScoreErrorResult(throwable)
        }
    }
    val dataResult = result.toDataResult()
    return dataResult
}
