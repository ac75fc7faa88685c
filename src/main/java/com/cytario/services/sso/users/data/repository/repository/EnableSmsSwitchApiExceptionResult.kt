/*
 * Builds an ApiResult for a failed SMS-switch call from the error JSON in the Ktor response. It
 * groups the field errors by reason into Bit24Error entries and promotes a 400 that carries them
 * to 422. If the body cannot be read, the result falls back to ApiUnknownError.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun enableSmsSwitchApiExceptionResult(throwable: Throwable): ApiResult<ResponseMessage> {
    return try {
        // Throwables of any other type throw ClassCastException here, which ends in
        // ApiUnknownError.
        val response = (throwable as ResponseException).response
        val apiError = response.call.body<ApiServiceJsonWithoutData>()
        val code = apiError.statusCode
        val error = apiError.error

        // Turning an empty list into null keeps errorData null when there are no field errors.
        val errors = error?.errors.takeIf { !it.isNullOrEmpty() }

        // Each distinct reason yields one Bit24Error that holds all of that reason's messages,
        // with null messages mapped to "".
        val bit24Errors = errors
            ?.groupBy { it.reason }
            ?.map { (reason, details) ->
                Bit24Error(
                    reason,
                    errors = details.map { detail -> detail.message.orEmpty() }
                )
            }

        val finalCode = when {
            // Example: 400 with entries gives 422; otherwise the code is used as is, or -1 when it
            // is absent.
            code == 400 && !bit24Errors.isNullOrEmpty() -> 422
            else -> code ?: -1
        }

        ApiResult.ApiError(
            statusCode = finalCode,
            message = error?.message.orEmpty(),
            errorMessage = error?.code,
            errorData = bit24Errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
