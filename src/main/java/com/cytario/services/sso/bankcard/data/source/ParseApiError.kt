/*
 * Turns the exception from a failed HTTP call into an ApiResult. The Ktor response body is decoded
 * and its field details are merged by mapApiErrorFields. The result becomes an ApiError, and any
 * failure along the way gives ApiUnknownError.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiErrorServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun parseApiError(throwable: Throwable): ApiResult {
    return try {
        // A throwable that is not a ResponseException fails this cast, so the catch returns
        // ApiUnknownError.
        val response = (throwable as ResponseException).response
        val apiServiceJsonWithoutData = response.body<ApiServiceJsonWithoutData>()
        val statusCode = apiServiceJsonWithoutData.statusCode
        val apiErrorJson = apiServiceJsonWithoutData.error
        val errorMessages = mapApiErrorFields(apiErrorJson)
        when {
            // A bad request carrying field errors is reported as 422
            statusCode == 400 && !errorMessages.isNullOrEmpty() -> {
                // Example: a 400 body with details for field email becomes status 422, while a 400
                // with no details stays 400.
                ApiResult.ApiError(
                    statusCode = 422,
                    statusMessage = apiErrorJson?.message ?: "",
                    errorCode = apiErrorJson?.code,
                    messages = errorMessages
                )
            }

            else -> {
                // A body with no statusCode is reported as -1.
                ApiResult.ApiError(
                    statusCode = statusCode ?: -1,
                    statusMessage = apiErrorJson?.message ?: "",
                    errorCode = apiErrorJson?.code,
                    messages = errorMessages
                )
            }
        }
    } catch (_: Exception) {
        ApiResult.ApiUnknownError
    }
}

// Groups the error details by field into one error per field with its messages
private fun mapApiErrorFields(apiErrorJson: ApiErrorServiceJson?): List<Bit24Error>? {
    // Null or empty details give null. groupBy keeps first-seen order, so
    // (email,a),(name,b),(email,c) become email:[a,c], name:[b], and a null message becomes "".
    return apiErrorJson?.details
        ?.takeIf { it.isNotEmpty() }
        ?.groupBy { it.field }
        ?.map { (field, details) -> Bit24Error(field, details.map { it.message ?: "" }) }
}
