/*
 * Turns a failed cancel call into an ApiResult. Only a ktor ResponseException whose body decodes
 * can yield an ApiError, which carries the HTTP status, the message and field errors. Other
 * throwables, or a body that cannot be read, give ApiUnknownError.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun mapCancelError(throwable: Throwable): ApiResult {
    val ex = (throwable as? ResponseException) ?: return ApiResult.ApiUnknownError
    val response = try {
        ex.response
    } catch (e: Exception) {
        return ApiResult.ApiUnknownError
    }
    val apiError = try {
        response.call.body<ApiLiteJsonWithoutData>()
    } catch (e: Exception) {
        return ApiResult.ApiUnknownError
    }

    // An empty errors map becomes null rather than an empty list, so callers see null when there
    // are no field errors.
    val b24FieldErrorList = apiError.errors
        ?.takeIf { it.isNotEmpty() }
        ?.map { (key, value) -> Bit24Error(field = key, errorCodeList = ArrayList(value)) }
        ?.let { ArrayList(it) }

    return try {
        ApiResult.ApiError(
            statusCode = response.status.value,
            message = apiError.message,
            errorBody = null,
            b24FieldErrorList = b24FieldErrorList,
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
