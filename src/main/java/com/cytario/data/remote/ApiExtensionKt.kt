/*
 * Turns failures of remote calls into ApiResult kinds and runs calls answered in the service
 * envelope. getApiDataResult checks connectivity, runs the call, sends any thrown error through
 * handleApiException and converts the outcome with toDataResult. HTTP error responses go to a
 * supplied callback that builds the result from the error, while other failures map to fixed
 * network, cancellation or unknown results.
 */
package com.cytario.data.remote

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.getApiResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.serialization.JsonConvertException

import java.io.IOException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

/**
 * Branches are tried in order, so the two HTTP error types must stay ahead of ResponseException,
 * their Ktor supertype, or they would become ApiUnknownError.
 */
suspend fun handleApiException(
    throwable: Throwable?,
    connectionUtil: NetworkConnectionUtil?,
    apiService: suspend () -> ApiResult
): ApiResult = when (throwable) {
    is ClientRequestException, is ServerResponseException -> {
        // apiService is invoked only for these two types; the caller supplies it to build the
        // result from the error response.
        apiService.invoke()
    }
    is CancellationException -> {
        ApiResult.ApiCancellationError
    }
    is IOException -> {
        ApiResult.NetworkError
    }

    is UnresolvedAddressException, is NetworkConnectionException -> {
        ApiResult.LocalNetworkError
    }

    is ResponseException, is JsonConvertException -> {
        ApiResult.ApiUnknownError
    }
    else -> {
        when {
            // A null connectionUtil makes this comparison false, so an unmatched error then counts
            // as unknown rather than as a local network error.
            connectionUtil?.isConnected() == false -> {
                ApiResult.LocalNetworkError
            }
            else -> {
                ApiResult.ApiUnknownError
            }
        }
    }
}

/**
 * The same mapping, called on the thrown error.
 */
@JvmName("handleApiExceptionOf")
suspend fun Throwable?.handleApiException(
    connectionUtil: NetworkConnectionUtil?,
    apiService: suspend () -> ApiResult
): ApiResult = handleApiException(this, connectionUtil, apiService)

/**
 * Runs a call answered in the service envelope: offline it is not sent, and any failure is turned
 * into the matching error result.
 */
suspend fun <D : BaseDomainModel, T : BaseJson<D>> getApiDataResult(
    networkConnectionUtil: NetworkConnectionUtil,
    api: suspend () -> ApiServiceJson<D, T>
): DataResult<D> {
    // The connectivity check sits inside try, so the offline case goes through the same mapping as
    // a real failure.
    val apiResult = try {
        if (networkConnectionUtil.isConnected()) {
            // Only the envelope's data field is kept; the success carries no message here.
            ApiResult.ApiSuccess(api().data)
        } else {
            throw NetworkConnectionException()
        }
    } catch (e: Throwable) {
        // Catching Throwable also turns coroutine cancellation into ApiCancellationError instead
        // of letting it propagate.
        handleApiException(e, networkConnectionUtil) { getApiResult(e) }
    }
    return apiResult.toDataResult()
}
