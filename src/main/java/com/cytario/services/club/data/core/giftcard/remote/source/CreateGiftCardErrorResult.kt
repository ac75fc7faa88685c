package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Parse body lỗi của ResponseException, gom errors theo reason thành danh sách Bit24Error
 * và trả về ApiError (statusCode 400 có errors -> 422, message, code, errors).
 * Nếu không parse được thì trả về ApiUnknownError.
 */
internal suspend fun <T> Throwable.createGiftCardErrorResult(): ApiResult<T> {
    // A throwable that is not a ResponseException fails the cast here, so it ends as
    // ApiUnknownError like an unreadable body.
    val serverError = try {
        (this as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
    } catch (e: Exception) {
        return ApiResult.ApiUnknownError
    }
    return try {
        val statusCode = serverError.statusCode
        val error = serverError.error
        // An empty list becomes null, not an empty list. Errors sharing a reason merge: two
        // "email" entries give one Bit24Error with both messages.
        val errors = error?.errors?.takeIf { it.isNotEmpty() }?.let { list ->
            list
                .groupBy { it.reason }
                .map { (code, group) -> Bit24Error(code = code, reason = group.map { it.message.orEmpty() }) }
        }
        // A 400 carrying field errors is reported as 422; a missing status becomes -1. Example:
        // status 400 with two reasons gives code 422.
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
