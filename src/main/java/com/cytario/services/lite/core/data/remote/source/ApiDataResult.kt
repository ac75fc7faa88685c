/*
 * Runs a suspend API call and maps it to a DataResult: success keeps the envelope's data and
 * message, and any throwable goes to handleApiException with errorResult as the fallback that
 * reads the error body into an ApiError. Either ApiResult is converted by toDataResult.
 */
package com.cytario.services.lite.core.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun <T> apiDataResult(
    api: suspend () -> ApiLiteJson<T, *>,
    util: NetworkConnectionUtil,
): DataResult<T> {
    val apiResult = try {
        // Being offline throws here, so a missing connection takes the same catch path as a failed
        // call.
        if (!util.isConnected()) {
            throw NetworkConnectionException()
        }
        api().run {
            ApiResult.ApiSuccess(data, message)
        }
    } catch (e: Throwable) {
        handleApiException(e, util) {
            errorResult(e)
        }
    }
    return apiResult.toDataResult()
}

// Reads the error body of a failed response; anything unreadable becomes an unknown error.
suspend fun errorResult(e: Throwable): ApiResult<Nothing> {
    return try {
        // A throwable that is not a ResponseException fails this cast and ends in the unknown
        // error below.
        val response = (e as ResponseException).response
        val apiErrorResponse = response.call.body<ApiLiteJsonWithoutData>()
        // An empty error list becomes null rather than an empty list.
        val errors = apiErrorResponse.errors?.takeIf { it.isNotEmpty() }?.map { (property, message) ->
            Bit24Error(property, message.map { it })
        }
        ApiResult.ApiError(
            statusCode = response.status.value,
            message = apiErrorResponse.message,
            errors = errors
        )
    } catch (e1: Exception) {
        ApiResult.ApiUnknownError
    }
}
