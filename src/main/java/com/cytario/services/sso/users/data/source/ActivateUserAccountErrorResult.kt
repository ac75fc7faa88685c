/*
 * Turns a failed HTTP call into ApiResult.ApiError by reading the response body as
 * ApiServiceJsonWithoutData. Error details are grouped by field into Bit24Error entries, each
 * holding that field's messages. A 400 with such entries becomes 422, a 400 without them stays
 * 400, and a missing code becomes -1. Any exception while casting or parsing yields
 * ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun activateUserAccountErrorResult(throwable: Throwable): ApiResult {
    return try {
        // The cast fails for throwables that are not ResponseException, such as connection errors,
        // and the catch at the end handles that case.
        val body =
            (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
        val code = body.code
        val error = body.error
        val errorDetails = error?.details
        val bit24Errors: ArrayList<Bit24Error>? = if (errorDetails.isNullOrEmpty()) {
            null
        } else {
            // Example: details for fields a, a and b give two entries, a with two messages and b
            // with one.
            errorDetails.groupBy { it.field }.map { entry ->
                val field = entry.key
                // Null messages become empty strings, so each list keeps one entry per detail.
                val value = entry.value.map { it.message.orEmpty() } as ArrayList
                Bit24Error(field, value)
            } as ArrayList
        }
        // A 400 carrying field errors is reported as a validation error (422).
        val finalCode = if (code == 400 && !bit24Errors.isNullOrEmpty()) 422 else code ?: -1
        val message = error?.message.orEmpty()
        val title = error?.title
        ApiResult.ApiError(
            code = finalCode, message = message, title = title, errors = bit24Errors
        )
    } catch (_: Exception) {
        ApiResult.ApiUnknownError
    }
}
