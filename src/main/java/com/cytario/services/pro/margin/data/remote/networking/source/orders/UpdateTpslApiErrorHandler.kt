/*
 * Turns a thrown Ktor ResponseException into ApiResult.ApiError by reading the error response body
 * as ApiServiceJsonWithoutData and grouping its field errors. Any failure along the way yields
 * ApiUnknownError.
 */
package com.cytario.services.pro.margin.data.remote.networking.source.orders

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo

internal suspend fun Throwable.toApiError(): ApiResult {
    return try {
        // A throwable that is not a ResponseException fails this cast, and the catch below turns
        // that into ApiUnknownError.
        val cause = this as ResponseException
        val resp = cause.response.call

        val respInfo = typeInfo<ApiServiceJsonWithoutData>()

        val respAny = resp.bodyNullable(respInfo)

        val parsed = respAny as ApiServiceJsonWithoutData

        val statusCode = parsed.code
        val body = parsed.error

        // Two messages for one field become one Bit24Error holding both, and a null message
        // becomes an empty string. An empty or missing error list gives null.
        val groupErrors = body?.errors?.takeIf { it.isNotEmpty() }?.groupBy(
            keySelector = { it.field }
        )?.map { group ->
            Bit24Error(group.key, group.value.map { it.message ?: "" })
        }

        // A missing status code is reported as -1.
        ApiResult.ApiError(
            // A bad request that carries field errors is reported as a validation error
            code = if (statusCode == HttpStatusCode.BadRequest.value && !groupErrors.isNullOrEmpty())
                HttpStatusCode.UnprocessableEntity.value
            else statusCode ?: -1,
            message = body?.message ?: "",
            rawMessage = body?.rawMessage,
            errors = groupErrors,
        )
    } catch (ex: Exception) {
        ApiResult.ApiUnknownError
    }
}
