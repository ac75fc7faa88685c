/*
 * Turns a failed HTTP call into an ApiResult by reading the error body, with the same grouping and
 * status rules as the handler inside verifyLoginOtpDataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun verifyOtpSmsCodeErrorResult(throwable: Throwable) = try {
    // A throwable that is not a ResponseException fails this cast; that and any body parsing
    // failure end in ApiUnknownError.
    val jsonWithoutData = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
    val statusCode = jsonWithoutData.statusCode
    val apiError = jsonWithoutData.error
    val errors = apiError?.errors?.takeIf { errors -> errors.isNotEmpty() }?.groupBy { error ->
        error.reason
    }?.map { (property, errors) ->
        Bit24Error(
            property = property,
            errors = errors.map { error -> error.message ?: "" },
        )
    }
    val errorDataResult = ApiResult.ApiError(
        when {
            statusCode == null -> -1

            // A 400 that carries grouped field errors is reported as 422.
            statusCode == 400 && !errors.isNullOrEmpty() -> 422

            else -> statusCode
        },
        apiError?.message ?: "",
        apiError?.code,
        errors
    )
    errorDataResult
} catch (ex: Exception) {
    ApiResult.ApiUnknownError
}
