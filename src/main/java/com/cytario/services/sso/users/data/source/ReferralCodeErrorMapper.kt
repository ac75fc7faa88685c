/*
 * Converts a failed HTTP call into an ApiResult.ApiError built from the response's error body,
 * carrying its status code, message, error code and field errors grouped by reason. Any exception
 * on the way yields ApiResult.ApiUnknownError instead, for example a throwable that is not a
 * ResponseException or a body that is missing or cannot be read.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.sso.users.domain.entity.ValidationResult
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.typeInfo

internal suspend fun mapReferralCodeError(throwable: Throwable): ApiResult<ValidationResult> =
    try {
        val jsonErrorBody =
            (throwable as ResponseException).response.call
                .bodyNullable(
                    typeInfo<ApiServiceJsonWithoutData>()
                ) as ApiServiceJsonWithoutData

        var statusCode: Int? = jsonErrorBody.statusCode
        var message: String? = ""

        // Entries that share a reason merge into one Bit24Error, so reasons email, email, phone
        // give two entries; null messages become empty strings, and a null or empty list leaves
        // this null.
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

        jsonErrorBody.error?.let {
            message = it.message
        }
        ApiResult.ApiError(
            statusCode ?: -1,
            message = message ?: "",
            code = jsonErrorBody.error?.code,
            errors = errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
