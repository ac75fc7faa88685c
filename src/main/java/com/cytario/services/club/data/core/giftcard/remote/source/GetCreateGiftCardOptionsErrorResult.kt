/*
 * Turns a failed request's Throwable into an ApiResult by decoding the ResponseException body as
 * ApiServiceJsonWithoutData, grouping its field errors and adjusting the status code; the steps
 * match createGiftCardErrorResult.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Parse body lỗi của ResponseException: gom errors theo reason -> Bit24Error(code=reason, reason=[message]).
 * statusCode 400 có errors -> 422, message, code, errors. Nếu không parse được thì trả về ApiUnknownError.
 */
internal suspend fun <T> Throwable.getCreateGiftCardOptionsErrorResult(): ApiResult<T> {
    // Throwables that are not a ResponseException fail this cast and return ApiUnknownError.
    val serverError = try {
        (this as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
    } catch (e: Exception) {
        return ApiResult.ApiUnknownError
    }
    return try {
        val statusCode = serverError.statusCode
        val error = serverError.error
        // Errors with reasons A, A, B yield two Bit24Error entries, with A holding both messages;
        // an empty list leaves errors null.
        val errors = error?.errors?.takeIf { it.isNotEmpty() }?.let { list ->
            list
                .groupBy { it.reason }
                .map { (code, group) -> Bit24Error(code = code, reason = group.map { it.message.orEmpty() }) }
        }
        // A 400 with errors gives 422, and a missing status gives -1.
        val code = if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else statusCode ?: -1
        ApiResult.ApiError(
            code = code,
            message = error?.message.orEmpty(),
            systemMessage = error?.code,
            errors = errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
