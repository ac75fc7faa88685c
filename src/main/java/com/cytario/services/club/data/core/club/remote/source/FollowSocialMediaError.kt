/*
 * Maps a failed followSocialMedia response to an ApiResult by reading the error body, grouping
 * field errors into Bit24Error entries and choosing a status code. Any failure while doing so
 * yields ApiUnknownError instead.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Parses ResponseException errors for followSocialMedia API.
 */
internal suspend fun followSocialMediaError(throwable: Throwable): ApiResult<Nothing> {
    return try {
        // A throwable that is not a ResponseException fails this cast, and the ClassCastException
        // is caught below, as is any failure to parse the body.
        val exception = throwable as ResponseException
        val response = exception.response
        val errorResponse = response.body<ApiServiceJsonWithoutData>()
        val code = errorResponse.code
        val errorJson = errorResponse.error
        // For example, errors email/"a", email/null and name/"b" become [Bit24Error(email, ["a",
        // ""]), Bit24Error(name, ["b"])], keeping first-seen field order, while an empty or absent
        // list leaves this null.
        val bit24Errors = errorJson?.errors?.takeIf { errors -> errors.isNotEmpty() }
            ?.groupBy { error -> error.field }
            ?.map { entry ->
                Bit24Error(
                    raw = entry.key,
                    msg = entry.value.map { error -> error.message.orEmpty() }
                )
            }
        // A 400 that carries field errors is reported as 422
        val normalizedError = if (code == 400 && bit24Errors != null && bit24Errors.isNotEmpty()) {
            422
        } else {
            // A body without a code is reported as -1.
            code ?: -1
        }
        val errorMessage = errorJson?.message.orEmpty()
        ApiResult.ApiError(
            code = normalizedError,
            message = errorMessage,
            meta = errorJson?.meta,
            errors = bit24Errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
