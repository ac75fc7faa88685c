/*
 * Maps a failed martingale bot creation call to ApiResult.ApiError built from the server's error
 * JSON. It falls back to ApiUnknownError when throwable is not a ResponseException or its body
 * cannot be read.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun createMartingaleBotErrorResult(throwable: Throwable): ApiResult<EmptyResponseDomainModel> {
    return try {
        val exception = throwable as ResponseException
        val response = exception.response
        val responseBody = response.body<ApiServiceJsonWithoutData>()
        val code = responseBody.statusCode
        val body = responseBody.error
        // Errors with the same reason merge into one Bit24Error, and null messages become empty
        // strings; an empty or absent list gives null.
        val mappedError = body?.errors?.takeIf { errors -> errors.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { mappedError -> Bit24Error(mappedError.key, mappedError.value.map { it.message.orEmpty() }) }

        // A 400 with grouped errors is reported as 422, and a missing status code becomes -1.
        ApiResult.ApiError(
            if (code == 400 && mappedError?.isNotEmpty() == true) 422 else code ?: -1,
            body?.message.orEmpty(),
            body?.code,
            mappedError
        )
    } catch (exception: Exception) {
        ApiResult.ApiUnknownError
    }
}
