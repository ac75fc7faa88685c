/*
 * Builds an ApiError for a failed logout from the response's ApiServiceJsonWithoutData body, the
 * same way as loginErrorResult, falling back to ApiUnknownError when the body cannot be read.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun SSORemoteDataSourceImpl.logoutErrorResult(tr: Throwable) = try {
    // Throwables other than ResponseException fail this cast and end up in the catch below.
    val response = (tr as ResponseException).response.body<ApiServiceJsonWithoutData>()
    val code = response.code
    val error = response.error
    // Details that share a field become one Bit24Error whose messages keep their order, with null
    // messages becoming "". With no details the result is null, so a 400 stays 400.
    val errors: List<Bit24Error>? = error?.details?.takeIf { it.isNotEmpty() }?.groupBy { it.field }?.map {
        Bit24Error(it.key, it.value.map { err -> err.message ?: "" })
    }
    ApiResult.ApiError(
        // A 400 response that carries field errors is reported as a validation error (422).
        code = when (code) {
            400 -> {
                if (errors.isNullOrEmpty()) 400
                else 422
            }

            else -> code ?: -1
        }, message = error?.message ?: "", internalMessage = error?.internalMessage, errors = errors
    )
} catch (tr: Exception) {
    ApiResult.ApiUnknownError
}
