/*
 * Reads the server's JSON error body into an ApiError, and returns ApiUnknownError if anything
 * fails while reading it.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/** Maps the error body of a failed birthday-modal request to an [ApiResult]. */
internal suspend fun birthdayModalSeenErrorResult(throwable: Throwable?): ApiResult {
    return try {
        // A null throwable, or one that is not a ResponseException, fails this cast. An unreadable
        // body fails parsing. Both cases end in the catch below.
        val errorResp = (throwable as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
        val respCode = errorResp.statusCode
        val error = errorResp.error
        // Errors are grouped by reason, and null messages become empty strings. For example,
        // (a,"x"),(a,"y"),(b,null) gives Bit24Error(a,[x,y]) and Bit24Error(b,[""]). An empty or
        // missing list gives null.
        val details = error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
            ?.map { Bit24Error(it.key, it.value.map { it.message.orEmpty() }) }
        ApiResult.ApiError(
            code = if (respCode == 400 && !details.isNullOrEmpty()) {
                422
            } else {
                respCode ?: -1
            },
            message = error?.message ?: "",
            subCode = error?.code,
            errors = details
        )
    } catch (ex: Exception) {
        ApiResult.ApiUnknownError
    }
}
