/*
 * Maps a failed claim-social-media-score call to an ApiError built from the error response body,
 * with field errors grouped by reason. Any failure while doing this mapping gives ApiUnknownError.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun handleClaimSocialMediaScoreError(throwable: Throwable): ApiResult<Nothing> {
    return try {
        // A throwable that is not a ResponseException fails this cast, and the catch then returns
        // ApiUnknownError, as it does for an unreadable body.
        val exception = throwable as ResponseException
        val body = exception.response.call.body<ApiServiceJsonWithoutData>()
        val httpCode = body.statusCode
        val apiError = body.error
        // An absent or empty errors list leaves this null; two entries with reason "email" become
        // one Bit24Error holding both messages, with a null message turned into an empty string.
        val bit24Errors: List<Bit24Error>? = apiError?.errors?.takeIf { it.isNotEmpty() }?.let { list ->
            list.groupBy { it.reason }.map { (reason, errs) ->
                Bit24Error(reason = reason, messages = errs.map { it.message ?: "" })
            }
        }
        // A 400 that carries field errors is reported as 422
        val effectiveCode = when {
            httpCode == 400 && !bit24Errors.isNullOrEmpty() -> 422
            else -> httpCode ?: -1
        }
        ApiResult.ApiError(
            code = effectiveCode,
            message = apiError?.message ?: "",
            customMessage = apiError?.code,
            bit24Errors = bit24Errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
