/*
 * Converts an error thrown by the login-OTP request into an ApiResult.ApiError by reading the HTTP
 * response body as ApiServiceJsonWithoutData. Field errors are grouped by reason into Bit24Error
 * entries. If the throwable is not a ResponseException, or its body cannot be read, the catch
 * returns ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.sso.users.domain.entity.OtpDetails
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend inline fun Throwable.sendLoginOtpApiError(): ApiResult<OtpDetails> {
    return try {
        with(this as ResponseException) {
            val body = response.call.body<ApiServiceJsonWithoutData>()
            val statusCode = body.statusCode
            val errorDetail = body.error
            // An empty error list becomes null, so bit24Errors is null rather than an empty list.
            val errors = errorDetail?.errors?.ifEmpty { null }
            // For errors (a,m1), (a,m2) and (b,null), this yields two entries: a with [m1, m2] and
            // b with [""], since null messages become empty strings.
            val bit24Errors = errors?.groupBy { it.reason }
                ?.map { entry ->
                    val reason = entry.key
                    val messages = entry.value.map { it.message.orEmpty() }
                    Bit24Error(
                        reason = reason,
                        reasonMessage = messages
                    )
                }
            // A 400 response that carries field errors is reported as 422
            val code = if (statusCode == 400 && bit24Errors?.isNotEmpty() == true) 422
            else statusCode ?: -1
            val message = errorDetail?.message ?: ""
            return ApiResult.ApiError(
                code,
                message,
                errorDetail?.code,
                bit24Errors
            )
        }
    } catch (_: Exception) {
        ApiResult.ApiUnknownError
    }
}
