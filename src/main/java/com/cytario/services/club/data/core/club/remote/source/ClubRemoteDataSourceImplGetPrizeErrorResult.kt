/*
 * Maps a failed prize call's throwable to an ApiResult. It reads the error body as
 * ApiServiceJsonWithoutData and builds an ApiError from its status, message, code and grouped
 * field errors.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun getPrizeErrorResult(throwable: Throwable): ApiResult =
    try {
        // A throwable that is not a ResponseException fails this cast, and the catch turns that
        // into ApiUnknownError.
        val response = (throwable as ResponseException).response
        val responseJson = response.call.body<ApiServiceJsonWithoutData>()

        val statusCode = responseJson.statusCode
        val errorJson = responseJson.error
        // Field errors are grouped one Bit24Error per reason, with null messages as empty strings.
        // For example, two errors with reason A and one with reason B give two entries. An empty
        // list gives null here, not an empty list.
        val errorDetails = errorJson?.errors.orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { (reason, details) ->
                Bit24Error(reason = reason, services = details.map { it.message.orEmpty() })
            }
        val message = errorJson?.message.orEmpty()
        val errorCode = errorJson?.code
        // A 400 carrying field errors is reported as a validation error (422).
        val resolvedStatusCode = if (statusCode == 400 && errorDetails.orEmpty().isNotEmpty()) {
            422
        } else {
            // A missing status code becomes -1.
            statusCode ?: -1
        }

        ApiResult.ApiError(
            resolvedStatusCode,
            message,
            errorCode,
            errorDetails,
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
