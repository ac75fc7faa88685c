/*
 * Converts a thrown error into an ApiResult with the same body-decoding logic as the block in
 * SetPasswordDataLoader. A ResponseException's body is read as ApiServiceJsonWithoutData, its
 * details are grouped by reason into Bit24Error entries, and an ApiError is built from the status,
 * message, inner code and those errors.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class SubmitPhoneCallErrorMapper(
    private val throwable: Throwable
) {
    suspend operator fun invoke(): ApiResult {
        return try {
            // Throwables that are not ResponseException fail this cast and, like body decoding
            // failures, end in ApiUnknownError.
            with((throwable as ResponseException).response.call) {
                val apiServiceJson =
                    body<ApiServiceJsonWithoutData>()
                val errorCode = apiServiceJson.statusCode
                val errorInsideBody = apiServiceJson.error
                // Null or empty details yield null errors, which also keeps a 400 from being
                // reported as 422.
                val detailedErrors = errorInsideBody?.details
                    ?.takeIf { it.isNotEmpty() }
                    ?.groupBy { it.reason }
                    ?.run {
                        map {
                            Bit24Error(
                                reason = it.key,
                                messages = it.value
                                    .map { errorDetails ->
                                        errorDetails.message ?: kotlin.run { "" }
                                    }
                            )
                        }
                    }

                ApiResult.ApiError(
                    // A 400 that carries field errors is reported as 422.
                    errorCode = when (errorCode == 400 && !detailedErrors.isNullOrEmpty()) {
                        true -> 422
                        // Without a statusCode the error code is -1.
                        false -> errorCode ?: -1
                    },
                    message = errorInsideBody?.message ?: "",
                    errorInsideBodyCode = errorInsideBody?.code,
                    errors = detailedErrors
                )
            }
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
