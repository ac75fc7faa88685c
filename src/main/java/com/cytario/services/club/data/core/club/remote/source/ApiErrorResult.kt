/*
 * Turns a thrown Ktor ResponseException into ApiResult.ApiError by reading the response body as
 * ApiServiceJsonWithoutData and grouping its error details by field into Bit24Error entries. If
 * the cast, the body read or any later step throws an Exception, both functions return
 * ApiResult.ApiUnknownError instead.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun Throwable.toApiErrorResult(): ApiResult {
    return try {
        val responseException = this as ResponseException
        val json = responseException.response.body<ApiServiceJsonWithoutData>()
        val statusCode = json.statusCode
        val error = json.error
        val errorList = error?.details
        // Details that share a field are merged into one Bit24Error, and a missing message becomes
        // an empty string. For example, two details for "name" and one for "phone" give two
        // entries. An empty or absent list leaves reasons null.
        val reasons = errorList?.takeIf { it.isNotEmpty() }?.groupBy { it.field }?.map { group ->
            Bit24Error(group.key, group.value.map { data -> data.message ?: "" })
        }
        // A 400 response that carries field errors is reported as 422
        val resultStatusCode =
            if (statusCode == 400 && reasons != null && reasons.isNotEmpty()) 422 else statusCode
                ?: -1
        val responseMessage = error?.message ?: ""
        ApiResult.ApiError(resultStatusCode, responseMessage, error?.code, reasons)
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}

/**
 * This is the same mapping as toApiErrorResult, except that it reads the body's code rather than
 * statusCode. It also passes the error's faMessage instead of its code.
 */
internal suspend fun <T> Throwable.apiErrorResult(): ApiResult<T> {
    return try {
        val resultJson = (this as ResponseException).response.body<ApiServiceJsonWithoutData>()
        val responseCode = resultJson.code
        val apiError = resultJson.error
        val details = apiError?.details
        var errors: ArrayList<Bit24Error>? = null
        if (details != null && details.isNotEmpty()) {
            errors = arrayListOf()
            val groupedErrors = details.groupBy { it.field }
            groupedErrors.forEach { (key, value) ->
                errors.add(Bit24Error(key, ArrayList(value.map { it.message ?: "" })))
            }
        }

        // A 400 response that carries field errors is reported as 422
        ApiResult.ApiError(
            apiCode = if (responseCode == 400 && !errors.isNullOrEmpty()) 422 else responseCode ?: -1,
            apiMessage = apiError?.message ?: "",
            apiFa = apiError?.faMessage,
            errors = errors
        )
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
}
