/*
 * Maps a failed missions request to an ApiResult by reading the Ktor response body as
 * ApiServiceJsonWithoutData and building an ApiError from it. If the throwable is not a
 * ResponseException, or the body cannot be read, the catch returns ApiUnknownError.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class GetCategoryMissionsErrorHandler(
    private val throwable: Throwable,
) {
    suspend operator fun invoke(): ApiResult =
        try {
            val error = (throwable as ResponseException)
                .response.body<ApiServiceJsonWithoutData>()

            val statusCode = error.statusCode

            // Groups details by field into one Bit24Error each, so two entries for one field and
            // one for another give two errors. Null messages become empty strings, and an empty or
            // absent list leaves details null.
            val details = error.error?.details
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.field }
                ?.map { (errorKey, list) ->
                    Bit24Error(errorKey, list.map { it.message ?: "" })
                }

            // A 400 carrying field errors is reported as a validation error (422)
            val errorCode = when {
                statusCode == 400 && details != null && details.isNotEmpty() -> 422
                // A 400 without details stays 400, and a missing status code gives -1.
                statusCode != null -> statusCode
                else -> -1
            }

            ApiResult.ApiError(
                code = errorCode,
                message = error.error?.message.orEmpty(),
                request = error.error?.type,
                details = details
            )
        } catch (t: Exception) {
            ApiResult.ApiUnknownError
        }
}
