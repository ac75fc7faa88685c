/*
 * Runs an API call and turns its outcome into a DataResult. A connectivity check runs first, and a
 * successful response becomes ApiSuccess carrying its data and message. Any throwable goes through
 * handleApiException, with handleUserInfoError supplied as its lambda.
 */
package com.cytario.services.lite.core.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun <T : Any, R : Any?> LiteCoreRemoteDataSourceImpl.getUserInfoDataResult(
    api: suspend () -> ApiLiteJson<T, R>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<T> {
    return try {
        // Throwing here sends the offline case down the same catch path as failures from the call
        // itself.
        if (networkConnectionUtil.isConnected().not()) throw NetworkConnectionException()
        val response = api.invoke()
        ApiResult.ApiSuccess(
            data = response.data,
            message = response.message
        )
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            handleUserInfoError(throwable)
        }
    }.toDataResult()
}
