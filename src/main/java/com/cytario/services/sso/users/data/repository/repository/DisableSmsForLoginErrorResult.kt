package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Same mapping as the Google 2FA variant; any failure, including a throwable that is not a
 * ResponseException, yields ApiUnknownError.
 */
internal suspend fun Throwable.toDisableSmsForLoginErrorResult(): ApiResult {
    return try {
        val errorBody = (this as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
        val statusCode = errorBody.statusCode
        val error = errorBody.error

        // 1. Parse field errors if present, grouped by reason
        val fieldErrors = error?.errors?.takeIf { it.isNotEmpty() }?.groupBy {
            // Messages sharing a reason merge into one Bit24Error, so each reason appears once.
            it.reason
        }?.map { (reason, messages) ->
            Bit24Error(
                reason,
                messages.map { it.message.orEmpty() },
            )
        }

        // 2. A 400 that carries field errors is reported as 422
        val finalStatusCode = if (statusCode == 400 && fieldErrors?.isNotEmpty() == true) {
            422
        } else {
            // -1 marks a body without a status code.
            statusCode ?: -1
        }

        // 3. Return unified error object directly
        ApiResult.ApiError(
            finalStatusCode,
            error?.message.orEmpty(),
            error?.code,
            fieldErrors,
        )
    } catch (e: Exception) {
        // Fallback for any failure while reading the error body
        ApiResult.ApiUnknownError
    }
}
