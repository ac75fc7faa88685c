package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.coroutineScope

/**
 * Wraps a call in a DataResult: fails fast with NetworkConnectionException when offline, otherwise
 * keeps only the payload's data and lets handleApiException map any thrown error.
 */
suspend inline fun <reified T> getApiDataResult(
    networkConnectionUtil: NetworkConnectionUtil,
    crossinline api: suspend () -> ApiServiceJson<T, *>,
): DataResult<T> = coroutineScope {
    val apiResult = try {
        // Checked before the call so no request is made while offline; the thrown exception goes
        // through the same handler as request failures.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        ApiResult.ApiSuccess(api().data, null)
    } catch (e: Throwable) {
        e.handleApiException(networkConnectionUtil) { e.apiErrorResult() }
    }

    apiResult.toDataResult()
}

/**
 * Reads the error body of an HTTP response exception; anything that is not a ResponseException, or
 * whose body can't be parsed, becomes ApiUnknownError.
 */
suspend fun Throwable.apiErrorResult(): ApiResult<Nothing> {
    return try {
        val exception = this
        val res = (exception as ResponseException).response

        val body = res.call.body<ApiServiceJsonWithoutData>()

        val code = body.code
        val error = body.error

        // Messages are grouped per field, so two errors on one field give one Bit24Error with two
        // messages; null messages become empty strings.
        val validation =
            error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.field }?.map { (key, value) ->
                Bit24Error(key, value.map { it.message ?: "" })
            }

        ApiResult.ApiError(
            // A bad request that carries field errors is reported as unprocessable entity
            when (code) {
                // A missing code is reported as -1.
                HttpStatusCode.BadRequest.value -> if (validation.isNullOrEmpty()) code ?: -1 else HttpStatusCode.UnprocessableEntity.value
                else -> code ?: -1
            },
            error?.message ?: "",
            error?.title,
            validation
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
