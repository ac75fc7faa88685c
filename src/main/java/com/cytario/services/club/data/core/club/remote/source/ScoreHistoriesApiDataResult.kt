/*
 * Runs a caller-supplied suspend API call for score histories and wraps the outcome as a
 * DataResult. A connectivity check runs first. A successful call becomes an ApiSuccess holding the
 * response data. Any throwable, including the connection exception raised here, goes to
 * handleApiException with scoreHistoriesErrorHandler as the block it receives.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.ScoreHistoryResponseJson
import com.cytario.services.club.domain.club.entities.ScoreHistoryResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

private suspend fun scoreHistoriesApiDataResult(
    api: suspend () -> ApiServiceJson<ScoreHistoryResponse, ScoreHistoryResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<ScoreHistoryResponse> =
    try {
        if (!networkConnectionUtil.isConnected()) {
            // Throwing here sends the offline case through the same catch path as a failed call.
            throw NetworkConnectionException()
        }

        val serviceJson: ApiServiceJson<ScoreHistoryResponse, ScoreHistoryResponseJson> = api()

        ApiResult.ApiSuccess(serviceJson.data, null)
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            scoreHistoriesErrorHandler(throwable)
        }
    }.toDataResult()
