/*
 * Turns a failed create-smart-rebalance call into an ApiResult. It reads the error body from a
 * Ktor ResponseException, groups the field errors by reason and picks the status code to report.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun mapCreateSmartRebalanceBotError(e: Throwable): ApiResult =
    try {
        // If the cast fails for a non-response throwable, or the body can't be read, the catch
        // returns ApiUnknownError.
        val entity = (e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
        val error = entity.error

        // Example: reasons a, a, b become two Bit24Error entries, a with two messages and b with
        // one. A null message becomes "", and an empty array gives null.
        val errors = error?.errors?.takeIf { it.isNotEmpty() }?.let { errorArray ->
            errorArray.groupBy { it.reason }.map { (reason, msgs) ->
                Bit24Error(reason, msgs.map { it.message ?: "" })
            }
        }

        // A 400 that carries field errors is reported as 422
        val code = when {
            // A missing statusCode becomes -1.
            entity.statusCode == 400 && !errors.isNullOrEmpty() -> 422
            else -> entity.statusCode ?: -1
        }

        ApiResult.ApiError(
            code = code,
            message = error?.message ?: "",
            apiCode = error?.code,
            errors = errors,
        )
    } catch (ignored: Exception) {
        ApiResult.ApiUnknownError
    }
