/*
 * Turns a failed HTTP response into an ApiResult.ApiError by reading its body, grouping field
 * errors and choosing a status.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun Throwable.toTransactionHistoryApiError(): ApiResult {
    return try {
        // The cast throws for any throwable that is not a ResponseException; that, like an
        // unreadable body, ends in ApiUnknownError.
        val body =
            (this as ResponseException).response
                .call
                .body<ApiServiceJsonWithoutData>()

        val status = body.status
        // Errors sharing a field merge into one Bit24Error, so two errors on amount give one entry
        // with both messages, and a null message becomes empty.
        val groupedErrors = body.error?.errors?.takeIf {
            it.isNotEmpty()
        }?.groupBy { errorInfosJson ->
            errorInfosJson.field
        }?.map { groupedErrorInfosJson ->
            Bit24Error(
                field = groupedErrorInfosJson.key,
                messages = groupedErrorInfosJson.value.map { errorInfosJson ->
                    errorInfosJson.message.orEmpty()
                }
            )
        }
        // A 400 carrying field errors is reported as 422, and a missing status becomes -1.
        val errorStatus = if (
            status == 400 &&
            !groupedErrors.isNullOrEmpty()
        ) {
            422
        } else {
            status ?: -1
        }

        ApiResult.ApiError(
            errorStatus = errorStatus,
            detail = body.error?.detail.orEmpty(),
            title = body.error?.title,
            errors = groupedErrors,
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
