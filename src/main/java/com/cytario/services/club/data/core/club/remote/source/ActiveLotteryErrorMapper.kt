/*
 * Turns a thrown HTTP failure into an ApiResult by reading its error body. Field errors are
 * grouped by reason. A 400 that carries field errors is reported as status 422, while any other
 * status passes through unchanged.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class ActiveLotteryErrorMapper(private val throwable: Throwable) {
    suspend operator fun invoke(): ApiResult =
        try {
            // A throwable that is not a ResponseException fails this cast, and so does an
            // unreadable body; both reach the catch below and yield ApiUnknownError.
            val data = (throwable as ResponseException).response
                .body<ApiServiceJsonWithoutData>()
            val status = data.statusCode
            val errorClass = data.error

            // An example: reasons "email", "email" and "name" with messages "bad", null and
            // "short" give two entries, ("email", ["bad", ""]) and ("name", ["short"]). A null or
            // empty list gives null.
            val hasFieldErrors = errorClass
                ?.errors
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.reason }
                ?.map { entry ->
                    Bit24Error(entry.key, entry.value.map { it.message ?: "" })
                }

            // A 400 carrying field errors is reported as a validation failure (422)
            if (status == 400 && hasFieldErrors != null && hasFieldErrors.isNotEmpty()) {
                ApiResult.ApiError(
                    status = 422,
                    message = errorClass?.message ?: "",
                    code = errorClass?.code,
                    errors = hasFieldErrors
                )
            } else {
                ApiResult.ApiError(
                    status = status ?: -1,
                    message = errorClass?.message ?: "",
                    code = errorClass?.code,
                    errors = hasFieldErrors
                )
            }
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
}
