/*
 * Builds an ApiResult from a whitelist request that failed with an HTTP error response, reading
 * the response body as ApiLiteJsonWithoutData. It yields ApiError with the status code, body
 * message and field errors, or ApiUnknownError when any step throws an Exception.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

internal suspend fun toggleWhiteListErrorResult(throwable: Throwable): ApiResult {
    return try {
        // The Kotlin type is optional; fall back to class-only type info when it can't be resolved
        val info = try {
            typeOf<ApiLiteJsonWithoutData>()
        } catch (e: Throwable) {
            null
        }
        // A throwable that is not a ResponseException, or a null body, fails the casts here and
        // ends in ApiUnknownError.
        val body = (throwable as ResponseException).response.call.bodyNullable(
            TypeInfo(
                ApiLiteJsonWithoutData::class,
                info
            )
        ) as ApiLiteJsonWithoutData
        val errors = body.errors?.takeIf { it.isNotEmpty() }?.map {
            Bit24Error(
                it.key, it.value.toList()
            )
        }
        ApiResult.ApiError(
            throwable.response.status.value, body.message, null, errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
