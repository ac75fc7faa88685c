/*
 * Turns a failure from the address book networks request into an ApiResult, building ApiError from
 * the HTTP status and the error body's message and field errors.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

// Any failure while reading the error body ends up as ApiUnknownError.
suspend fun Throwable.toAddressBookNetworksApiError(): ApiResult =
    try {
        // A throwable that is not a ResponseException fails this cast and lands in the catch.
        val exception = this as ResponseException
        val apiError = exception.response.call.body<ApiLiteJsonWithoutData>()
        // A missing or empty errors map gives null errors; otherwise each entry becomes a
        // Bit24Error with its values as a list.
        ApiResult.ApiError(
            code = exception.response.status.value,
            message = apiError.message,
            errors = apiError.errors?.takeIf { it.isNotEmpty() }?.map { Bit24Error(it.key, it.value.toList()) },
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
