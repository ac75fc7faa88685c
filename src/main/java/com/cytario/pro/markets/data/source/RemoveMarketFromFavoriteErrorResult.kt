/*
 * Turns a failed HTTP response into an ApiError by reading its JSON error body. Field details are
 * grouped by field name into one Bit24Error each. If the throwable is not a ResponseException, or
 * its body can't be read, the result is ApiUnknownError.
 */
package com.cytario.pro.markets.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal class RemoveMarketFromFavoriteErrorResult(
    private val throwable: Throwable,
) {
    suspend operator fun invoke(): ApiResult<Nothing> {
        return try {
            // A throwable that is not a ResponseException fails this cast, and the catch below
            // handles it.
            with((throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()) {
                // An empty details list becomes null, so errors is either null or non-empty. Null
                // messages become empty strings.
                val errors = error?.details
                    ?.takeIf { it.isNotEmpty() }
                    ?.groupBy { it.field }
                    ?.map { (field, details) -> Bit24Error(field, details.map { it.message ?: "" }) }
                // For example, code 400 with two details on one field gives 422 and one
                // Bit24Error, and a null code gives -1.
                ApiResult.ApiError(
                    // A 400 carrying field details is reported as a validation error
                    if (code == 400 && !errors.isNullOrEmpty()) 422 else code ?: -1,
                    error?.message ?: "",
                    error?.type,
                    errors,
                )
            }
        } catch (exception: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
