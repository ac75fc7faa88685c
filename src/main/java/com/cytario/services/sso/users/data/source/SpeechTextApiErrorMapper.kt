/*
 * Turns a failed speech text request into an ApiResult error. It reads the server's error envelope
 * from the Ktor response body and groups the field errors by reason into Bit24Error entries.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiErrorDetailServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun Throwable.mapSpeechTextError(): ApiResult<Nothing> =
    try {
        val responseBody = (this as ResponseException).response.body<ApiServiceJsonWithoutData>()
        val statusCode = responseBody.statusCode
        val errorJson = responseBody.error
        // A null or empty errors list gives null, not an empty list. For example, two details with
        // reason X and one with reason Y give two entries, and X holds two messages. A null
        // message is read as an empty string.
        val extractedErrorList = errorJson
            ?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy(ApiErrorDetailServiceJson::reason)
            ?.map { Bit24Error(error = it.key, messages = it.value.map { v -> v.message ?: "" }) }
        // A 400 that carries field errors is reported as 422
        val finalCode = when {
            statusCode == 400 && extractedErrorList.orEmpty().isNotEmpty() -> 422
            else -> statusCode ?: -1
        }
        ApiResult.ApiError(
            code = finalCode,
            message = errorJson?.message ?: "",
            errorType = errorJson?.code,
            errorList = extractedErrorList
        )
    } catch (e: Exception) {
        // A throwable that is not a ResponseException fails the cast, and a body that cannot be
        // read fails parsing; both end here.
        ApiResult.ApiUnknownError
    }
