/*
 * Reads the body of a failed activation response into an ApiError, grouping field errors by reason
 * and choosing the reported code; anything it cannot read gives ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.sso.users.domain.entity.Token
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun verifyEmailToActivateErrorResult(throwable: Throwable): ApiResult<Token> = try {
    // A throwable that is not a ResponseException fails this cast, and the catch returns
    // ApiUnknownError, as it does for an undecodable body.
    val exception = throwable as ResponseException
    val internalError =
        exception.response.call.body<ApiServiceJsonWithoutData>()
    val statusCode = internalError.statusCode
    val error = internalError.error
    val errorList = error?.errors?.takeIf { it.isNotEmpty() }
    // Gives one Bit24Error per distinct reason, so reasons a, a, b give two entries; null messages
    // become empty strings.
    val bit24ErrorMap = errorList?.groupBy { it.reason }?.map { (reason, errorJsons) ->
        Bit24Error(reason, errorJsons.map { it.message ?: "" })
    }
    ApiResult.ApiError(
        // A 400 that carries field errors is reported as a validation error (422)
        code = when {
            // A 400 with no errors stays 400, and a missing status code becomes -1.
            statusCode != null && statusCode == 400 && bit24ErrorMap != null && bit24ErrorMap.isEmpty()
                .not() -> 422

            else -> statusCode ?: -1
        },
        message = error?.message ?: "",
        error = error?.code,
        errors = bit24ErrorMap
    )
} catch (e: Exception) {
    ApiResult.ApiUnknownError
}
