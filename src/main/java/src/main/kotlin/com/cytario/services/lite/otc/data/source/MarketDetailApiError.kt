package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Reads the error body of a failed market detail request and maps it to an [ApiResult].
 */
internal suspend fun <T> getMarketDetailApiError(e: Throwable): ApiResult<T> {

    // Any failure that is not a ResponseException, or whose body does not decode, ends as an
    // unknown error before any mapping.
    val errorData = try {
        (e as ResponseException).response.body<ApiServiceJsonWithoutData>()
    } catch (ex: Exception) {
        return ApiResult.ApiUnknownError
    }

    return try {
        val code = errorData.code
        val error = errorData.error


        // Details are grouped by field, so two messages for one field become one Bit24Error with
        // both; an empty list yields null.
        val validationErrors = error?.details
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.field }
            ?.map { Bit24Error(it.key, it.value.map { detail -> detail.message.orEmpty() }) }


        // A 400 that carries field errors is reported as 422
        ApiResult.ApiError( if (code == 400 && !validationErrors.isNullOrEmpty()) 422 else code ?: -1,  error?.message.orEmpty(), error?.description, validationErrors)


    } catch (ex: Exception) {
        // Guards mapping failures so a malformed error body never escapes as an exception.
        ApiResult.ApiUnknownError
    }
}
