/*
 * Maps a failed call the same way as mapReferralCodeError: the error body's status, message, code
 * and reason-grouped errors become ApiResult.ApiError, and any failure while reading that body
 * gives ApiResult.ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.sso.users.domain.entity.ValidationResult
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.typeInfo

internal suspend fun mapRegisterOtpError(throwable: Throwable): ApiResult<ValidationResult> =
    try {
        val jsonErrorBody =
            (throwable as ResponseException).response.call
                .bodyNullable(
                    typeInfo<ApiServiceJsonWithoutData>()
                ) as ApiServiceJsonWithoutData

        var statusCode: Int? = jsonErrorBody.statusCode
        var message: String? = ""

        val errors: List<Bit24Error>? =
            jsonErrorBody.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
                ?.map { (k, v) ->
                    Bit24Error(
                        reason = k,
                        messages = v.map { it.message ?: "" }
                    )
                }

        // a 400 that carries field errors is reported as a validation error
        if (statusCode == 400 && !errors.isNullOrEmpty()) statusCode = 422

        // The empty default is replaced only when an error object is present; if that object's
        // message is null, the elvis below turns it back into an empty string.
        jsonErrorBody.error?.let {
            message = it.message
        }
        // A body without a status code is reported as -1, so a 400 with field errors becomes 422,
        // while a body with no status at all becomes -1.
        ApiResult.ApiError(
            statusCode ?: -1,
            message = message ?: "",
            code = jsonErrorBody.error?.code,
            errors = errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
