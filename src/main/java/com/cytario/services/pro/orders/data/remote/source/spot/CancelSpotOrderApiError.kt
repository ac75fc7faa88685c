/*
 * Turns a failed cancel-order HTTP call into an ApiResult.ApiError built from the error response
 * body, with field errors grouped by reason, or into ApiUnknownError when that body can't be read.
 */
package com.cytario.services.pro.orders.data.remote.source.spot

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun cancelSpotOrderApiError(throwable: Throwable): ApiResult = try {
    // A throwable that isn't a ResponseException fails this cast, and an undecodable body fails
    // body(); both end in the catch below.
    val exceptionBody = (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
    val code = exceptionBody.statusCode ?: -1
    // Errors sharing a reason merge into one Bit24Error; reasons amount, amount, price give two
    // entries, amount holding two messages. An empty list yields null.
    val errors = exceptionBody.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy {
        it.reason
    }?.map { group ->
        Bit24Error(group.key, group.value.map { it.message ?: "" })
    }
    ApiResult.ApiError(
        // A 400 that carries field errors is reported as a validation error (422)
        if (code == 400 && !errors.isNullOrEmpty()) 422 else code,
        exceptionBody.error?.message ?: "",
        exceptionBody.error?.code,
        errors
    )
} catch (e: Exception) {
    ApiResult.ApiUnknownError
}
