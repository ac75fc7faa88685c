/*
 * Converts a failed infinity grid bot creation call into ApiResult.ApiError. It deserializes the
 * response body as ApiServiceJsonWithoutData, groups its errors by reason and turns 400 into 422
 * when grouped errors exist. A non-ResponseException throwable or an unreadable body falls through
 * to ApiUnknownError.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

suspend fun BotsRemoteDataSourceImpl.createInfinityGridBotErrorResult(throwable: Throwable): ApiResult = try {
    val call = (throwable as ResponseException).response.call
    val err = (call.bodyNullable(TypeInfo(ApiServiceJsonWithoutData::class, kotlin.runCatching { typeOf<ApiServiceJsonWithoutData>() }.getOrNull())) as ApiServiceJsonWithoutData)
    val rawStatusCode = err.statusCode
    val error = err.error
    // For example, two errors with reason "x" and one with "y" become Bit24Error("x", two
    // messages) and Bit24Error("y", one message). An empty list becomes null, so no 422 change is
    // made.
    val errors = error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }?.map { Bit24Error(it.key, it.value.map { detail -> detail.message.orEmpty() }) }
    // A 400 response that carries field errors is reported as 422
    val statusCode = if (rawStatusCode == 400 && errors?.isNotEmpty() == true) 422 else rawStatusCode ?: -1
    ApiResult.ApiError(statusCode, (error?.message ?: ""), code = error?.code, errorsList = errors)
} catch (e: Exception) {
    ApiResult.ApiUnknownError
}
