/*
 * Converts a failed request's throwable into an ApiResult by reading the error body of its HTTP
 * response. The mapping is the same as the error block in sendUserEmailOtpApiDataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class SendUserSmsOtpApiError(private val throwable: Throwable) {
    suspend operator fun invoke(): ApiResult {
        return try {
            // A throwable other than a ResponseException fails this cast, and that or a body that
            // cannot be parsed ends in ApiUnknownError.
            val failedResponse = (throwable as ResponseException).response

            val jsonBody = failedResponse.call.body<ApiServiceJsonWithoutData>()

            val errorCode = jsonBody.statusCode
            val jsonError = jsonBody.error

            val bit24Errors =
                jsonError?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }?.map {
                    Bit24Error(
                        key = it.key,
                        messages = ArrayList(it.value.map {
                            it.message.orEmpty()
                        })
                    )
                }?.run { ArrayList(this) }

            val finalCode = when {
                // A 400 carrying field errors becomes 422, and a missing status code becomes -1.
                errorCode == 400 && !bit24Errors.isNullOrEmpty() -> 422
                else -> errorCode ?: -1
            }

            ApiResult.ApiError(
                code = finalCode,
                message = jsonError?.message.orEmpty(),
                apiCode = jsonError?.code,
                errors = bit24Errors
            )
        } catch (t: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
