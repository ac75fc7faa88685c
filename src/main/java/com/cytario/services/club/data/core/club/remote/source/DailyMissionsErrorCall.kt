/*
 * Converts a failed remote call into an ApiResult error by parsing the server's error body from a
 * Ktor ResponseException, grouping its entries by reason into Bit24Error values.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData

import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode

internal class DailyMissionsErrorCall(
    private val throwable: Throwable
) : suspend () -> ApiResult {

    override suspend fun invoke(): ApiResult {
        return try {
            // A non-ResponseException throwable, or an unparsable body, throws here and ends in
            // ApiUnknownError.
            val responseException = throwable as ResponseException
            val apiServiceJson = responseException.response.call.body<ApiServiceJsonWithoutData>()
            val status = apiServiceJson.statusCode
            val errors = apiServiceJson.error
            var errorReasons: List<Bit24Error>? = null
            if (errors != null) {
                val listError = errors.errors
                if (!listError.isNullOrEmpty()) {
                    // Example: reasons a, a, b with messages x, null, y give Bit24Error(a, [x,
                    // ""]) and Bit24Error(b, [y]).
                    errorReasons = listError.groupBy {
                        it.reason
                    }.map {
                        val itemReason = it.value
                        val itemError = itemReason.map { e -> e.message ?: "" }
                        return@map Bit24Error(it.key, itemError)
                    }
                }
            }

            // A 400 with at least one grouped reason is reported as 422; otherwise the parsed
            // status is kept, or -1 when absent.
            val statusCode = if (errorReasons.isNullOrEmpty() || status != HttpStatusCode.BadRequest.value) {
                status ?: -1
            } else {
                HttpStatusCode.UnprocessableEntity.value
            }
            ApiResult.ApiError(statusCode, errors?.message ?: "", errors?.code, errorReasons)
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }
}
