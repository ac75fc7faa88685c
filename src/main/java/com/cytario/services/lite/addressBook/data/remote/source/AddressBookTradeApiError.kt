/*
 * Maps a failed trade address book request to an ApiResult, using the response status plus the
 * message and field errors parsed from its error body.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

// Any failure while reading the error body ends up as ApiUnknownError.
suspend fun Throwable.toAddressBookTradeApiError(): ApiResult =
    try {
        // Connection or other non-response throwables fail this cast and become ApiUnknownError.
        val exception = this as ResponseException
        val apiError = exception.response.call.body<ApiLiteJsonWithoutData>()
        // Errors stay null unless the map has entries, each turned into a Bit24Error of key and
        // value list.
        ApiResult.ApiError(
            code = exception.response.status.value,
            message = apiError.message,
            errors = apiError.errors?.takeIf { it.isNotEmpty() }?.map { Bit24Error(it.key, it.value.toList()) },
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
