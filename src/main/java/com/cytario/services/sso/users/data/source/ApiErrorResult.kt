/*
 * Turns a failed Ktor call into an ApiResult. Both functions cast the throwable to
 * ResponseException, read the response body as ApiServiceJsonWithoutData, group its field errors
 * by reason into Bit24Error values and build an ApiError from them. They map the fields the same
 * way. Any Exception along the way, such as a failed cast or an unreadable body, yields
 * ApiUnknownError instead.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend inline fun <T> Throwable.apiErrorResult(): ApiResult<T> =
    try {
        // A throwable that is not a ResponseException fails this cast and drops to the catch, so
        // only HTTP responses are parsed.
        val responseException = this as ResponseException
        val apiServiceJson: ApiServiceJsonWithoutData =
            responseException.response.call.body()

        val statusCode = apiServiceJson.statusCode ?: -1
        val error = apiServiceJson.error
        // An empty list becomes null through takeIf. Otherwise the errors are grouped by reason:
        // reasons email, email and phone give two Bit24Error entries, email with two messages and
        // phone with one, and a null message becomes an empty string.
        val errors = error?.errors?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map {
                Bit24Error(it.key, it.value.map { error -> error.message ?: "" })
            }

        ApiResult.ApiError(
            // a 400 carrying field errors is reported as a validation error (422)
            statusCode = if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else statusCode,
            message = error?.message ?: "",
            code = error?.code,
            errors = errors
        )
    } catch (error: Exception) {
        ApiResult.ApiUnknownError
    }

/**
 * Апи Эррор
 */
@PublishedApi
internal suspend inline fun <reified T> ApiErrorResult(mThrowable: Throwable): ApiResult<T> =
    try {
        // Manual parse JSON for error details
        val skipErrorWrapping = (mThrowable as ResponseException)
        val httpResponse = skipErrorWrapping.response
        val rawResponse = httpResponse.body<ApiServiceJsonWithoutData>()
        val statusCode = rawResponse.statusCode
        val details = rawResponse.error
            ?.errors?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { entry ->
                Bit24Error(entry.key, entry.value.map {
                    it.message ?: ""
                })
            }

        ApiResult.ApiError(
            statusCode = when {
                // A status of 400 with no details stays 400, and a missing status becomes -1.
                statusCode == 400 && !details.isNullOrEmpty() -> 422
                statusCode != null -> statusCode
                else -> -1
            },
            message = rawResponse.error?.message ?: "",
            code = rawResponse.error?.code,
            errors = details
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
