package com.cytario.services.pro.margin.data.remote.networking.source.orders

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiErrorDetailServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun Throwable.toApiError(): ApiResult = try {
    val errorServiceJson = (this as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
    val errorStatusCode = errorServiceJson.statusCode
    val errorJson = errorServiceJson.error

    val errorExceptions = errorJson
        ?.details // errorDetails JSON with List type
        ?.takeIf(List<ApiErrorDetailServiceJson>::isNotEmpty) // If empty details will saved as null
        ?.groupBy(ApiErrorDetailServiceJson::field) // groupBy function will occur to "field" value
        ?.map { item: Map.Entry<String, List<ApiErrorDetailServiceJson>> ->
            Bit24Error(
                field = item.key,
                errors = item.value.map { it.message ?: "" } // If validation value was null -> ""
            )
        }

    // A 400 that carries field details is reported as 422, so callers can treat it as a per-field
    // validation error; a 400 without details stays 400.
    val statusCode = if (errorStatusCode == 400 && errorExceptions?.isNotEmpty() == true) {
        422 // Set status code as 422
    } else errorStatusCode ?: -1 // -1 when the response carries no status code

    val error = ApiResult.ApiError(
        errorName = errorJson?.name ?: "",
        statusCode = statusCode,
        errorMessage = errorJson?.message,
        errors = errorExceptions,
    )
    error
} catch (e: Exception) {
    ApiResult.ApiUnknownError
}
