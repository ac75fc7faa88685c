/*
 * Converts a failed martingale update into ApiResult.ApiError by casting the throwable to
 * ResponseException and reading its body as ApiServiceJsonWithoutData. Field errors are grouped by
 * field into Bit24Error entries. Any Exception during the cast or the parsing, such as a throwable
 * of another type, gives ApiUnknownError instead.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun BotsRemoteDataSourceImpl.updateMartingaleBotApiError(
    throwable: Throwable
): ApiResult<EmptyResponseDomainModel> = try {
    val errorJson = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
    // -1 stands in for a missing code.
    val code = errorJson.code ?: -1
    val errorData = errorJson.error
    val message = errorData?.message ?: ""
    val reason = errorData?.reason
    val errors = errorData?.errors
    // For example, two errors on field "a" and one on "b" give two Bit24Error entries, and null
    // messages become "".
    val bit24Errors = errors?.takeIf { it.isNotEmpty() }?.groupBy { it.field }?.map { entry ->
        Bit24Error(key = entry.key, message = entry.value.map { it.message ?: "" })
    }
    // a 400 response that carries field errors is reported as 422
    val finalCode = if (code == 400 && !bit24Errors.isNullOrEmpty()) {
        422
    } else code

    ApiResult.ApiError(
        code = finalCode,
        errors = bit24Errors,
        reason = reason,
        message = message
    )
} catch (e: Exception) {
    ApiResult.ApiUnknownError
}
