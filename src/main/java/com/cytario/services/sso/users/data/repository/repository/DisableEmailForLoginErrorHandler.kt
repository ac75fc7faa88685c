/*
 * Maps a failed disable-email-for-login response to ApiResult.ApiError, reading the Ktor body as
 * ApiServiceJsonWithoutData; errors stays null when the body lists no field errors.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class DisableEmailForLoginErrorHandler(
    private val throwable: Throwable
) {
    suspend operator fun invoke(): ApiResult = try {
        // Only a ResponseException passes this cast; anything else, or a body that cannot be
        // decoded, ends as ApiUnknownError.
        val apiJson = (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
        val errors = if (!apiJson.error?.errors.isNullOrEmpty()) {
            // Each distinct reason becomes one Bit24Error whose messages keep response order, with
            // a null message turned into an empty string.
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
