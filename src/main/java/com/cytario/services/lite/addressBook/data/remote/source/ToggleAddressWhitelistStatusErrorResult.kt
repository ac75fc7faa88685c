/*
 * Converts a failed whitelist-toggle request into an ApiResult by reading the error body of the
 * HTTP response. Any Exception while doing so yields ApiUnknownError, including a throwable that
 * is not a ResponseException.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

internal suspend fun toggleAddressWhitelistStatusErrorResult(throwable: Throwable): ApiResult {
    return try {
        // The Kotlin type is optional; fall back to class-only type info when it can't be resolved
        val info = try {
            typeOf<ApiLiteJsonWithoutData>()
        } catch (e: Throwable) {
            null
        }
        val body = (throwable as ResponseException).response.call.bodyNullable(
            TypeInfo(
                ApiLiteJsonWithoutData::class,
                info
            )
        ) as ApiLiteJsonWithoutData
        // A missing or empty error map gives null errors. Otherwise each key becomes a Bit24Error
        // holding its messages as a list.
        val errors = body.errors?.takeIf { it.isNotEmpty() }?.map {
            Bit24Error(
                it.key, it.value.toList()
            )
        }
        // Passes on the HTTP status code and the body message, and always leaves the third
        // argument null.
        ApiResult.ApiError(
            throwable.response.status.value, body.message, null, errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
