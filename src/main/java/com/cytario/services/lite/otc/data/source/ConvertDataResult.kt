/*
 * Calls the supplied convert request when the device reports a connection and returns the result
 * as a DataResult. Errors, including the thrown offline exception, go to handleApiException with
 * the lambda convertApiError, which maps a failed response's JSON error body to an ApiError or, if
 * unreadable, ApiUnknownError.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.ConvertResultJson
import com.cytario.services.lite.otc.domain.entity.ConvertResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class ConvertDataResult(
    private val api: suspend () -> ApiServiceJson<ConvertResult, ConvertResultJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
) {
    suspend operator fun invoke(): DataResult<ConvertResult> {
        val data = try {
            val connectedToNetwork = networkConnectionUtil.isConnected()
            if (connectedToNetwork) {
                val apiFunctionResult = api.invoke()
                // Only the response's data field is kept from the wrapper returned by the request.
                ApiResult.ApiSuccess(apiFunctionResult.data, null)
            } else {
                throw NetworkConnectionException()
            }
        } catch (throwable: Throwable) {
            throwable.handleApiException(networkConnectionUtil) {
                // Whatever the handler returns becomes data, so this mapping reaches the caller
                // only through it.
                convertApiError(throwable)
            }
        }
        return data.toDataResult()
    }
}

/**
 * Reads the error body of a failed response; anything that cannot be read becomes an unknown error.
 */
private suspend fun convertApiError(throwable: Throwable): ApiResult {
    return try {
        val response = (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
        val status = response.status
        val error = response.error
        // With no details, or an empty list, errors stays null, so a 400 keeps code 400 instead of
        // 422.
        val errors = error?.details
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.field }
            ?.map { (key, value) -> Bit24Error(key, value.map { it.message ?: "" }) }
        // A 400 that carries field errors is reported as 422.
        val code = if (status == 400 && !errors.isNullOrEmpty()) 422 else status ?: -1
        // Status 400 with one "amount" detail yields ApiError(422, message, error code,
        // [Bit24Error("amount", ...)]); a null status yields -1.
        ApiResult.ApiError(code, error?.message ?: "", error?.code, errors)
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
