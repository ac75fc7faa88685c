/*
 * Turns a failed filters request into an ApiResult built from the error body's status, message,
 * error code and reasons.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun Throwable.filtersApiErrorResult(): ApiResult {
    return try {
        val cause = (this as ResponseException).response.body<ApiServiceJsonWithoutData>()
        val status = cause.status
        val error = cause.error
        val msg = error?.msg.orEmpty()
        // Reasons sharing a key merge into one Bit24Error, with null values becoming empty
        // strings; an empty list gives null.
        val reasonList = error?.reason
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.key }
            ?.map {
                Bit24Error(
                    key = it.key,
                    reason = it.value.map { v -> v.value.orEmpty() }
                )
            }
        // Example: status 400 with reasons gives 422, while a null status gives -1.
        val finalStatus = if (status == 400 && !reasonList.isNullOrEmpty()) {
            422
        } else {
            status ?: -1
        }
        ApiResult.ApiError(
            code = finalStatus,
            msg = msg,
            error = error?.code,
            reasonList = reasonList
        )
    } catch (_: Exception) {
        // Also reached when this throwable is not a ResponseException.
        ApiResult.ApiUnknownError
    }
}
