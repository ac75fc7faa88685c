/*
 * Turns a failed profitable-bot-details request into ApiResult.ApiError. It reads the error JSON
 * body from the Ktor response, groups field errors by reason and adjusts the status code. A
 * throwable or body that cannot be read this way becomes ApiUnknownError.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun Throwable.mapInfinityGridProfitableBotDetailsError(): ApiResult = try {
    // A throwable that is not a ResponseException fails this cast and is caught below as
    // ApiUnknownError.
    val responseException = this as ResponseException
    val call = responseException.response.call
    // Reading the body suspends, and a body that does not parse as ApiServiceJsonWithoutData also
    // ends in ApiUnknownError.
    val apiServiceJsonWithoutData = call.body<ApiServiceJsonWithoutData>()
    val statusCode = apiServiceJsonWithoutData.statusCode
    val apiErrorJson = apiServiceJsonWithoutData.error

    // Errors with reasons A, A and B give two Bit24Error entries: A with two descriptions and B
    // with one. A missing or empty list leaves errors null.
    val errors = apiErrorJson
        ?.errors
        ?.takeIf { it.isNotEmpty() }
        ?.groupBy { it.reason }
        ?.map { (reason, details) ->
            Bit24Error(
                title = reason,
                descriptions = details.map { it.message.orEmpty() },
            )
        }

    val message = apiErrorJson?.message.orEmpty()
    val code = apiErrorJson?.code

    // A 400 response carrying field errors is reported as a validation error (422).
    val finalStatusCode = when {
        statusCode == 400 && !errors.isNullOrEmpty() -> 422
        // A 400 with no field errors keeps 400, other codes pass through, and a missing status
        // code becomes -1.
        statusCode != null -> statusCode
        else -> -1
    }

    ApiResult.ApiError(
        statusCode = finalStatusCode,
        message = message,
        code = code,
        errors = errors,
    )
} catch (e: Exception) {
    ApiResult.ApiUnknownError
}
