/*
 * Fetches the active lottery through the injected suspend api function and returns it as a
 * DataResult. A missing connection and every error thrown by the request land in the same catch.
 * There, handleApiException receives the error, the connection utility and an
 * ActiveLotteryErrorMapper built from that error. Success and failure both become an ApiResult
 * before toDataResult converts it.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.club.data.core.club.remote.networking.model.LotteryResponseJson
import com.cytario.services.club.domain.club.entities.LotteryResponse
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

class ActiveLotteryApiCall(
    private val api: suspend () -> ApiServiceJson<LotteryResponse, LotteryResponseJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
) {
    suspend operator fun invoke(): DataResult<LotteryResponse> {
        val result = try {
            if (!networkConnectionUtil.isConnected()) {
                // Throwing here sends the offline case down the same catch path, so api() is never
                // called without a connection.
                throw NetworkConnectionException()
            }
            val json = api()
            ApiResult.ApiSuccess(json.data, null)
        } catch (e: Throwable) {
            // A fresh mapper is created for each failure so it captures this exact throwable.
            handleApiException(e, networkConnectionUtil, ActiveLotteryErrorMapper(e)::invoke)
        }
        return result.toDataResult()
    }
}
