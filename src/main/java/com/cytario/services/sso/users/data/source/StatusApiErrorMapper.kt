/*
 * Maps a failed status request to an ApiResult error built from the error envelope in the Ktor
 * response body. Field errors are grouped by reason into Bit24Error entries, and anything
 * unreadable becomes ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiErrorDetailServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun Throwable.mapStatusError(): ApiResult<Nothing> =
    try {
        val responseBody = (this as ResponseException).response.body<ApiServiceJsonWithoutData>()
        val statusCode = responseBody.statusCode
        val errorJson = responseBody.error
        // Missing or empty errors yield null; otherwise there is one Bit24Error per distinct
        // reason, and null messages become empty strings.
        val extractedErrorList = errorJson
            ?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy(ApiErrorDetailServiceJson::reason)
            ?.map { Bit24Error(error = it.key, messages = it.value.map { v -> v.message ?: "" }) }
        // A 400 that carries field errors is reported as 422
        val finalCode = when {
            // A 400 whose errors list is null or empty stays 400, and a missing statusCode becomes
            // -1.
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
        // Reached when the throwable is not a ResponseException or the body cannot be parsed.
        ApiResult.ApiUnknownError
    }
