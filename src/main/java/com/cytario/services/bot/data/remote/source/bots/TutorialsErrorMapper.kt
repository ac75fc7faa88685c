/*
 * Converts a failed tutorials request into an ApiResult. The throwable is cast to a Ktor
 * ResponseException, and its body is decoded as ApiServiceJsonWithoutData. Field errors are
 * grouped by reason into Bit24Error entries, and a 400 that carries field errors becomes 422. Any
 * exception on the way yields ApiUnknownError.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiErrorServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class TutorialsErrorMapper(private val throwable: Throwable) {

    suspend operator fun invoke(): ApiResult {
        return try {
            val errorResponse = (throwable as ResponseException).response
            val errorBody: ApiServiceJsonWithoutData = errorResponse.body()

            // A null statusCode becomes -1 further down.
            val httpCode = errorBody.statusCode
            val apiErrorJson: ApiErrorServiceJson? = errorBody.error

            // Field errors are grouped by their reason
            val errorDetails = apiErrorJson?.errors
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.reason }
                ?.map { (reason, details) -> Bit24Error(reason, details.map { it.message ?: "" }) }

            // This is empty when the error object or its message is null.
            val errorMessage = apiErrorJson?.message.orEmpty()

            // A 400 response carrying field errors is reported as 422
            val normalizedCode = when {
                (httpCode == 400) && errorDetails?.isNotEmpty() == true -> 422
                else -> httpCode ?: -1
            }

            // Example: status 400 with errors whose reasons are A, A and B gives code 422 and two
            // Bit24Error entries, A with two messages and B with one; a 400 with no errors stays
            // 400.
            ApiResult.ApiError(
                code = normalizedCode,
                message = errorMessage,
                codeTitle = apiErrorJson?.code,
                errorDetails = errorDetails
            )
        } catch (e: Exception) {
            // This is reached when the throwable is not a ResponseException or its body cannot be
            // decoded into the expected type.
            ApiResult.ApiUnknownError
        }
    }
}
