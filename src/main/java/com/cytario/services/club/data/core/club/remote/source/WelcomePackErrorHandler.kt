/*
 * Maps a failure thrown while WelcomePackResultCall fetches the Welcome Pack to an ApiResult. The
 * server's error body is parsed, its details are grouped per key into Bit24Error lists and its
 * message fields are copied into ApiError. A parse failure, a cast failure or any other exception
 * gives ApiUnknownError instead.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Error handler for Welcome Pack API responses.
 */
internal class WelcomePackErrorHandler(private val throwable: Throwable) {
    suspend operator fun invoke(): ApiResult {
        return try {
            // Only a ResponseException carries a response to read; any other throwable fails this
            // cast and ends in ApiUnknownError.
            val response = (throwable as ResponseException).response

            val body = response.call.body<ApiServiceJsonWithoutData>()

            val statusCode = body.code
            val apiError = body.error

            val hasMultipleErrors = apiError?.details?.isNotEmpty() == true
            val errors = if (hasMultipleErrors) {
                // groupBy keeps the first-seen key order, and a null message becomes an empty
                // string, so each key keeps one entry per detail.
                apiError!!.details!!.groupBy { it.key }.map {
                    Bit24Error(
                        key = it.key,
                        errors = it.value.map { detail -> detail.message.orEmpty() }
                    )
                }
            } else null

            // A 400 that carries field errors is reported as 422
            val newStatusCode = if (statusCode == 400 && errors?.isNotEmpty() == true) {
                422
            } else {
                // A 400 without field errors keeps 400, and a missing code becomes -1.
                statusCode ?: -1
            }

            ApiResult.ApiError(
                code = newStatusCode,
                message = apiError?.message.orEmpty(),
                localizedMessage = apiError?.localizedMessage,
                errors = errors,
            )
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
