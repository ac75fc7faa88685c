/*
 * Turns a Throwable into an ApiResult by reading the HTTP response body of a ResponseException as
 * ApiServiceJsonWithoutData. The error list is grouped by reason into Bit24Error values and the
 * status code is normalised. Any failure along the way collapses into ApiUnknownError.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

internal suspend fun Throwable.mapApiErrorResult(): ApiResult {
    return try {
        // Casting the receiver means any other throwable type falls straight to the catch at the
        // end.
        val errorResponse =
            (this as ResponseException).response.call
                .bodyNullable(
                    TypeInfo(
                        ApiServiceJsonWithoutData::class,
                        try {
                            typeOf<ApiServiceJsonWithoutData>()
                        } catch (e: Throwable) {
                            null
                        }
                    )
                ) as ApiServiceJsonWithoutData
        val code = errorResponse.statusCode
        val errorBody = errorResponse.error
        // For example, errors with reason r and messages "a" and null become Bit24Error(r, ["a",
        // ""]). An empty list gives null.
        val errors =
            errorBody?.errors?.let {
                if (it.isNotEmpty())
                    it
                else
                    null
            }?.groupBy { error -> error.reason }
            ?.map { (key, value) ->
                Bit24Error(
                    key,
                    value.map { it.message.orEmpty() }
                )
            }
        // Status 400 plus non-empty errors gives 422. A null status gives -1. The message defaults
        // to "".
        ApiResult.ApiError(
            if (code == 400 && !errors.isNullOrEmpty())
                422
            else
                code ?: -1,
            errorBody?.message.orEmpty(),
            errorBody?.code,
            errors
        )
    } catch (e: Exception) {
        // This catches parse and cast failures only, since Exception does not cover Errors.
        ApiResult.ApiUnknownError
    }
}
