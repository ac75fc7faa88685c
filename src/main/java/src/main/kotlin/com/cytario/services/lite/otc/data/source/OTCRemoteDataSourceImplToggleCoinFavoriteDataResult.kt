/*
 * Runs the toggle-favorite request only when a connection is available and wraps its data as
 * ApiSuccess. Any thrown failure goes through handleApiException, with toggleCoinFavoriteApiError
 * supplied as the error mapper, and the resulting ApiResult is then converted to a DataResult.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.MessageJson
import com.cytario.services.lite.otc.domain.entity.Message
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun OTCRemoteDataSourceImpl.toggleCoinFavoriteDataResult(
    api: suspend () -> ApiServiceJson<Message, MessageJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<Message> {
    val apiResult: ApiResult<Message> = try {
        if (networkConnectionUtil.hasInternetConnection()) {
            api()
                .let { ApiResult.ApiSuccess(data = it.data) }
        } else {
            // Thrown rather than returned, so the offline case reaches the same catch and handler
            // as request failures.
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil) {
            toggleCoinFavoriteApiError(throwable)
        }
    }

    // Conversion happens in one place, after both success and failure have become an ApiResult.
    return apiResult.toDataResult()
}
