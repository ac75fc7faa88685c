/*
 * Turns a throwable from a failed contract details call into an ApiResult, reading the server's
 * error body when the throwable is a Ktor ResponseException.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class AddDirectDebitContractDetailsErrorResult(private val t: Throwable) {

    // Reads the error body of a failed response; anything unexpected becomes an unknown error
    suspend operator fun invoke(): ApiResult {
        try {
            // If the cast fails, the ClassCastException is caught below and becomes
            // ApiUnknownError, as does a body that cannot be parsed.
            t as ResponseException
            val response = t.response
            val responseBody =
                response.body<ApiLiteJsonWithoutData>()

            // If errors is null or empty, bit24Errors stays null; otherwise each key becomes one
            // Bit24Error holding its values as a list.
            val bit24Errors = responseBody.errors
                ?.takeIf { it.isNotEmpty() }
                ?.map { Bit24Error(it.key, it.value.map { it }) }

            return ApiResult.ApiError(
                response.status.value,
                responseBody.message,
                bit24Errors = bit24Errors
            )
        } catch (t: Exception) {
            return ApiResult.ApiUnknownError
        }
    }
}
