package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Any throwable that is not a ResponseException, or whose body cannot be parsed, fails the cast or
 * read and becomes ApiUnknownError.
 */
internal suspend fun Throwable.apiErrorResult() = try {
    val responseException = this as ResponseException
    val apiErrorServiceJson = responseException.response.call.body<ApiServiceJsonWithoutData>()
    val status = apiErrorServiceJson.status
    val errorResult = apiErrorServiceJson.error
    var message = ""
    var reasons: ArrayList<Bit24Error>? = null
    if (errorResult != null) {
        errorResult.details?.takeIf { it.isNotEmpty() }?.run {
            // Details sharing a field become one Bit24Error, e.g. two "email" details give one
            // reason with both messages.
            val groupedByFieldList = groupBy { it.field }
            reasons = arrayListOf()
            groupedByFieldList.forEach { (field, listOfDetails) ->
                val detailedMessages = listOfDetails.map { it.message ?: "" }
                reasons?.add(Bit24Error(field, detailedMessages))
            }
        }
        message = errorResult.responseMessage ?: ""
    }
    // A 400 that carries field errors is reported as a validation error (422)
    val statusCode = if (status == 400 && !reasons.isNullOrEmpty()) {
        422
    } else {
        // A missing status is reported as -1.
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
