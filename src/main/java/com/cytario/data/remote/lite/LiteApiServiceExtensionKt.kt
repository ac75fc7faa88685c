/*
 * Runs a lite API call and maps the outcome to a DataResult: a normal response becomes ApiSuccess
 * with its data and message, and a thrown error goes to handleApiException, with a fallback that
 * reads the failed response's error body.
 */
package com.cytario.data.remote.lite

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun <D : BaseDomainModel, T : BaseJson<D>> getApiDataResult(getData: suspend () -> ApiLiteJson<D, T>): DataResult<BaseDomainModel> {
    val apiResult = try {
        getData().run { ApiResult.ApiSuccess(data, message) }
    } catch (e: Throwable) {
        handleApiException(e, null) { getApiResult(e) }
    }

    return apiResult.toDataResult()
}

// Reads the error body of a failed response; anything unexpected yields ApiUnknownError.
private suspend fun getApiResult(e: Throwable): ApiResult {
    return try {
        // A throwable that is not a ResponseException fails this cast, and the catch below turns
        // that into ApiUnknownError.
        val response = (e as ResponseException).response

        val apiResponse = response.call.body<ApiLiteJsonWithoutData>()
        ApiResult.ApiError(
            response.status.value,
            apiResponse.message,
            null,
            errors = apiResponse.errors
                ?.takeIf { it.isNotEmpty() }
                ?.map { (field, messages) -> Bit24Error(field, messages) }
        )
    } catch (ex: Exception) {
        ApiResult.ApiUnknownError
    }
}
