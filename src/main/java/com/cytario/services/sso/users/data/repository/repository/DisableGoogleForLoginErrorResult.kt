/*
 * Converts a failed request's exception into an ApiError, parsing the JSON error body carried by a
 * Ktor ResponseException. Any exception during the cast or the body read gives ApiUnknownError.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiErrorDetailServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun disableGoogleForLoginErrorResult(throwable: Throwable): ApiResult<Nothing> {
    return try {
        val errorJson = (throwable as ResponseException)
            .response.call.body<ApiServiceJsonWithoutData>()

        val errorDetails: List<ApiErrorDetailServiceJson>? = errorJson.error?.errors

        // Missing or empty details yield null. Otherwise details are grouped by reason in
        // first-seen order, so reasons A, B, A give two Bit24Error values, with A holding two
        // messages and null messages becoming empty strings.
        val reasons = errorDetails
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { (reason, items) ->
                Bit24Error(
                    reason = reason,
                    messages = items.map { it.message ?: "" }
                )
            }

        // Status 400 with reasons present is reported as 422, and an absent status code becomes
        // -1.
        val statusCode = if (errorJson.statusCode == 400 && reasons?.isNotEmpty() == true) 422
        else errorJson.statusCode ?: -1

        ApiResult.ApiError(
            statusCode = statusCode,
            error = errorJson.error?.message ?: "",
            errorCode = errorJson.error?.code,
            errorsModel = reasons
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
