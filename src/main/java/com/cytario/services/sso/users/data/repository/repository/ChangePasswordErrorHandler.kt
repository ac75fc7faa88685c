/*
 * Maps a failed change-password response to ApiResult.ApiError by decoding its Ktor body as
 * ApiServiceJsonWithoutData; a missing status code becomes -1.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class ChangePasswordErrorHandler(
    private val throwable: Throwable
) {
    suspend operator fun invoke(): ApiResult = try {
        // Any throwable that is not a ResponseException fails this cast and, like a body decode
        // error, yields ApiUnknownError below.
        val apiJson = (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
        val errors = if (!apiJson.error?.errors.isNullOrEmpty()) {
            // Groups errors by reason: two errors with reason email and one with reason name give
            // two Bit24Error entries, the first holding two messages.
            apiJson.error?.errors?.groupBy { it.reason }?.map { err ->
                Bit24Error(error = err.key, errorMessages = err.value.map { it.message.orEmpty() })
            }?.let { ArrayList(it) }
        } else null
        ApiResult.ApiError(
            // A 400 carrying field errors is reported as a validation error (422)
            code = apiJson.statusCode?.let { if (it == 400 && !errors.isNullOrEmpty()) 422 else it } ?: -1,
            message = apiJson.error?.message.orEmpty(),
            messageCode = apiJson.error?.code,
            errors = errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
