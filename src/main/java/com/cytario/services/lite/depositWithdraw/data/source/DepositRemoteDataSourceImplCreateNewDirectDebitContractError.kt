/*
 * Maps a failed new-contract call to an ApiResult in the same steps as the cancel mapper. A
 * decodable ResponseException yields ApiError, while any other failure gives ApiUnknownError.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun mapCreateNewError(throwable: Throwable): ApiResult {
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

    // Each map entry becomes one Bit24Error with its codes copied into a new ArrayList, so a map
    // with two keys gives two entries.
    val b24FieldErrorList = apiError.errors
        ?.takeIf { it.isNotEmpty() }
        ?.map { (key, value) -> Bit24Error(field = key, errorCodeList = ArrayList(value)) }
        ?.let { ArrayList(it) }

    return try {
        // errorBody is always null here, so callers must rely on the message and the field error
        // list.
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
