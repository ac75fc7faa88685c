/*
 * Turns network calls into a DataResult instead of letting them throw. getApiDataResult runs the
 * call on the IO dispatcher and wraps its data as a success. Any thrown error goes to
 * getApiResult, which reads the error body from a ktor ResponseException and groups field errors
 * into Bit24Error entries.
 */
package com.cytario.data.remote.service

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun <D : BaseDomainModel, T : BaseJson<D>> getApiDataResult(
    crossinline apiCall: suspend () -> ApiServiceJson<D, T>
): DataResult<BaseDomainModel> = withContext(Dispatchers.IO) {
    val result = try {
        ApiResult.ApiSuccess(apiCall().data, null)
    } catch (e: Throwable) {
        getApiResult(e)
    }
    result.toDataResult()
}

// Converts a failed HTTP response into an ApiResult built from the error body.
suspend fun getApiResult(exception: Throwable?): ApiResult =
    handleApiException(exception, null) {
        try {
            // Any exception that is not a ResponseException throws ClassCastException here, which
            // is caught below and becomes ApiUnknownError.
            val response = (exception as ResponseException).response
            val apiErrorJson = response.call.body<ApiServiceJsonWithoutData>()
            val statusCode = apiErrorJson.statusCode
            val error = apiErrorJson.error
            // For example, errors with reasons a, a and b become two Bit24Error entries: a with
            // two messages and b with one; an empty or null list yields null.
            val bit24Errors = error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }?.map { entry ->
                Bit24Error(
                    key = entry.key,
                    reasons = entry.value.map { it.message.orEmpty() }
                )
            }
            ApiResult.ApiError(
                statusCode = if (statusCode == 400 && bit24Errors?.isNotEmpty() == true) 422 else statusCode
                    ?: -1,
                message = error?.message.orEmpty(),
                code = error?.code,
                errors = bit24Errors
            )
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }
