/*
 * Turns a failed HTTP call into an ApiResult.ApiError. It reads the response body as
 * ApiServiceJsonWithoutData, groups field errors by reason and picks the error code.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun getUserActivationInfoApiError(throwable: Throwable): ApiResult {
    return try {
        val errorBody =
            (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>().run {
                statusCode to error
            }

        // Errors that share a reason become one Bit24Error holding all their messages, and a
        // missing or empty list yields null.
        val bit24Errors = errorBody.second?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { errors -> Bit24Error(errors.key, errors.value.map { it.message.orEmpty() }) }

        // A 400 carrying field errors is reported as 422
        val code =
            if (errorBody.first == 400 && !bit24Errors.isNullOrEmpty())
                422
            else errorBody.first ?: -1

        ApiResult.ApiError(
            errorCode = code,
            errorMassage = errorBody.second?.message.orEmpty(),
            errorDebugMassage = errorBody.second?.devMessage,
            errors = bit24Errors
        )
    } catch (exp: Exception) {
        // Reached when the throwable is not a ResponseException or its body cannot be read.
        ApiResult.ApiUnknownError
    }
}
