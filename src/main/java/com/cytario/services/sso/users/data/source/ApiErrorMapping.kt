/*
 * Turns a failed HTTP call into an ApiResult by reading the JSON error body of a
 * ResponseException. Any failure while reading it yields ApiResult.ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiErrorDetailServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun mapApiError(throwable: Throwable): ApiResult {
    return try {
        val responseException = throwable as ResponseException
        val apiServiceJson = responseException.response.body<ApiServiceJsonWithoutData>()
        val code = apiServiceJson.code
        val error = apiServiceJson.error
        // Details are grouped by reason, and each reason becomes the field of one Bit24Error
        // holding that group's messages, with null messages as empty strings. An empty details
        // list gives null.
        val errorDetails = error?.details?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { (fiedldName, loadedErrorDetailJsonList) ->
                Bit24Error(
                    field = fiedldName,
                    reasons =  loadedErrorDetailJsonList.map {
                        it.message.orEmpty()
                    }
                )
            }

        ApiResult.ApiError(
            // A 400 carrying field errors is reported as a validation error (422)
            code = if (code == 400 && errorDetails?.isNotEmpty() == true) {
                422
            } else {
                // A missing code is reported as -1.
                code ?: -1
            },
            message = error?.message.orEmpty(),
            type = error?.type,
            errorDetails = errorDetails
        )
    } catch (e: Exception) {
        // This is reached when the throwable is not a ResponseException or its body cannot be
        // parsed.
        ApiResult.ApiUnknownError
    }
}
