/*
 * Wraps one receive mission score call in a DataResult. The api lambda runs only after a
 * connectivity check, and its data is kept as an ApiSuccess with no totalCount. Any throwable goes
 * to handleApiException, with receiveMissionScoreErrorResult as the mapping block, before
 * toDataResult converts the outcome.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.ReceiveMissionScoreResponseJson
import com.cytario.services.club.domain.club.entities.ReceiveMissionScoreResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getReceiveMissionScoreDataResult(
    api: suspend () -> ApiServiceJson<
        ReceiveMissionScoreResponse,
        ReceiveMissionScoreResponseJson,
        >,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<ReceiveMissionScoreResponse> {
    val result = try {
        // An offline device throws here instead of calling api(), so the no-network case reaches
        // handleApiException like any other failure.
        if (networkConnectionUtil.isNetworkAvailable().not()) {
            throw NetworkConnectionException()
        }
        val response = api()
        ApiResult.ApiSuccess(
            data = response.data,
            totalCount = null,
        )
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil) {
            receiveMissionScoreErrorResult(throwable)
        }
    }
    val dataResult = result.toDataResult()
    return dataResult
}
