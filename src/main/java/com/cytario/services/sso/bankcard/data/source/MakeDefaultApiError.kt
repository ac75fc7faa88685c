/*
 * Turns a failed make-default call into an ApiResult by reading the Ktor ResponseException body as
 * ApiServiceJsonWithoutData. Any exception while doing so, including a throwable that is not a
 * ResponseException, yields ApiUnknownError.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.sso.bankcard.domain.entity.DefaultAccount
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend inline fun BankCardRemoteDataSourceImpl.makeDefaultApiError(
    throwable: Throwable
): ApiResult<DefaultAccount> = try {
    val error = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
    val statusCode = error.statusCode
    val errorDetails = error.error
    // Entries sharing a reason merge into one Bit24Error, e.g. two "iban" entries give one item
    // with two messages. An empty list leaves details null, and a null message becomes "".
    val details = errorDetails?.errors?.takeIf { it.isNotEmpty() }?.let { details ->
        details.groupBy { it.reason }
            .map { (reason, dtos) ->
                Bit24Error(
                    reason = reason,
                    messages = dtos.map { it.message ?: "" }
                )
            }
    }

    ApiResult.ApiError(
        // A 400 response carrying field errors is reported as a validation error (422)
        if (statusCode == 400 && !details.isNullOrEmpty()) 422 else statusCode ?: -1,
        error = errorDetails?.message ?: "",
        code = errorDetails?.code,
        details = details
    )
} catch (e: Exception) {
    ApiResult.ApiUnknownError
}
