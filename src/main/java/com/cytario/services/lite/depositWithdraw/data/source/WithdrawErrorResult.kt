/*
 * Turns a failed withdraw call into an ApiResult by reading the HTTP error body as
 * ApiLiteJsonWithoutData and building an ApiError from its status, message and field errors.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun withdrawErrorResult(throwable: Throwable): ApiResult =
    try {
        // A throwable that is not a ResponseException fails this cast and ends in the catch.
        with((throwable as ResponseException).response) {
            val data = this.call.body<ApiLiteJsonWithoutData>()
            // An empty errors map becomes null, so ApiError then carries no error list.
            val errors = data.errors?.takeIf { it.isNotEmpty() }
                ?.map { Bit24Error(data = it.key, message = it.value.map { text -> text }) }
            ApiResult.ApiError(
                this.status.value,
                data.message,
                null,
                errors,
            )
        }
    } catch (e: Exception) {
        // An error body that cannot be read is reported as an unknown error
        ApiResult.ApiUnknownError
    }
