/*
 * Converts a failed HTTP call into an ApiResult error by casting the throwable to a ktor
 * ResponseException, reading its body as ApiServiceJsonWithoutData, grouping per-field details
 * into Bit24Error entries and choosing a status code. The generic function and the Throwable
 * extension do the same mapping but fill ApiError's fields differently. Any exception during the
 * cast or the body read yields ApiUnknownError.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun <T : Any> apiErrorResult(throwable: Throwable): ApiResult<T> {
    return try {
        // Throws ClassCastException for anything that is not a ResponseException, and the catch
        // below turns that into ApiUnknownError.
        val errorResponse = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
        // Extract the errorResponse code
        val code = errorResponse.status

        // Extract the errorResponse messages, grouped by field
        val data = errorResponse.error?.details?.takeIf { it.isNotEmpty() }?.let { errorDetails ->
            errorDetails
            .groupBy { it.field }
            .map { (key, details) ->
                Bit24Error(
                    key = key,
                    message = details.map { it.message.orEmpty() },
                )
            }
        }

        // A 400 that carries field errors is reported as 422
        val message = if (code == 400 && !data.isNullOrEmpty()) 422 else (code ?: -1)
        // Stays empty when the body has no error object or that object has no message.
        var errorMessage = ""
        errorResponse.error?.message?.let {
            errorMessage = it
        }
        val bit24error = errorResponse.error?.code
        // Example: status 400 with two details for field amount and one for price yields two
        // Bit24Error entries, amount carrying two messages, and status 422; a null status yields
        // -1.
        ApiResult.ApiError(message, errorMessage, bit24error, data)
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}

internal suspend fun Throwable.apiErrorResult() = try {
    val responseException = this as ResponseException
    val apiErrorServiceJson = responseException.response.call.body<ApiServiceJsonWithoutData>()
    val status = apiErrorServiceJson.status
    val errorResult = apiErrorServiceJson.error
    var message = ""
    // Remains null when details are absent or empty, so the 422 check below keeps the original
    // status.
    var reasons: ArrayList<Bit24Error>? = null
    if (errorResult != null) {
        errorResult.details?.takeIf { it.isNotEmpty() }?.run {
            val groupedByFieldList = groupBy { it.field }
            reasons = arrayListOf()
            groupedByFieldList.forEach { (field, listOfDetails) ->
                val detailedMessages = listOfDetails.map { it.message ?: "" }
                reasons?.add(Bit24Error(field, detailedMessages))
            }
        }
        // The error's responseMessage fills responseMessage, while its message is passed
        // separately as message.
        message = errorResult.responseMessage ?: ""
    }
    // A 400 that carries field errors is reported as a validation error (422)
    val statusCode = if (status == 400 && !reasons.isNullOrEmpty()) {
        422
    } else {
        status ?: -1
    }
    ApiResult.ApiError(
        statusCode = statusCode,
        responseMessage = message,
        message = errorResult?.message,
        reasons = reasons
    )
} catch (exception: Exception) {
    ApiResult.ApiUnknownError
}
