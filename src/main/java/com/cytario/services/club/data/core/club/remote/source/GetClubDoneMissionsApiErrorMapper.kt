/*
 * Maps a failed done-missions request into an ApiResult the same way as the get-chance mapper: it
 * reads the service error body, groups field errors by reason into Bit24Error items and falls back
 * to ApiUnknownError on any exception.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun mapGetClubDoneMissionsApiError(throwable: Throwable): ApiResult {
    return try {
        val responseException = throwable as ResponseException
        val errorBody = responseException.response.call.body<ApiServiceJsonWithoutData>()
        val httpCode = errorBody.statusCode
        val serviceError = errorBody.error

        // takeIf leaves errorList null for an empty errors array, so such a response never
        // triggers the 422 rewrite below.
        val errorList = serviceError?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { (reason, items) ->
                Bit24Error(
                    key = reason,
                    messages = items.map { it.message.orEmpty() },
                )
            }

        // A 400 that carries field errors is reported as 422, and a missing status code becomes
        // -1.
        val code = if (httpCode == 400 && !errorList.isNullOrEmpty()) 422 else httpCode ?: -1
        val message = serviceError?.message.orEmpty()
        val serverCode = serviceError?.code

        ApiResult.ApiError(
            httpCode = code,
            message = message,
            serverCode = serverCode,
            errorList = errorList,
        )
    } catch (_: Exception) {
        ApiResult.ApiUnknownError
    }
}
