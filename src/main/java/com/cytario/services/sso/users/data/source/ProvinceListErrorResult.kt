/*
 * Turns a failed Ktor request into ApiResult.ApiError from the response body's code and error. Any
 * failure while doing so, including a non-ResponseException throwable, yields ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

private suspend fun provinceListErrorResult(
    throwable: Throwable
): ApiResult {
    return try {
        val json = (throwable as ResponseException).response
        val jsonObject: ApiServiceJsonWithoutData = json.body()
        val body = jsonObject
        val code = body.code
        val error = body.error
        val messages = error?.details
        // Details sharing a param merge into one Bit24Error, with null messages becoming empty
        // strings. An empty or null list gives null.
        val invalidP: List<Bit24Error>? = messages
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.param }
            ?.map { (paramName, errorsForParam) ->
                Bit24Error(paramName, errorsForParam.map { it.message ?: "" })
            }
        val actualCode = when {
            // A 400 with per-parameter errors becomes 422, and a missing code becomes -1.
            code == 400 && !invalidP.isNullOrEmpty() -> 422
            else -> code ?: -1
        }
        ApiResult.ApiError(actualCode, error?.message ?: "", error?.type, invalidP)
    } catch (ex: Exception) {
        ApiResult.ApiUnknownError
    }
}
