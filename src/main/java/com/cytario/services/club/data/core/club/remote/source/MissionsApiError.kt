/*
 * Builds an ApiResult for a failed missions request from the server's error body, returning
 * ApiUnknownError when that body cannot be read.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.club.domain.club.entities.MissionsResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

@Suppress("DuplicatedCode")
internal suspend fun missionsApiError(t: Throwable): ApiResult<MissionsResponse> =
    try {
        // A throwable that is not a ResponseException fails this cast; that exception, like a body
        // parsing failure, is caught below as ApiUnknownError.
        val apiServiceResponse = (t as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
        val statusCode = apiServiceResponse.statusCode
        val error = apiServiceResponse.error
        // Null or empty errors give a null list; missing messages become empty strings.
        val errorsList = error
            ?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { (reason, errors) -> Bit24Error(reason, errors.map { it.message.orEmpty() }) }
        val actualStatusCode = if (statusCode == 400 && errorsList.isNullOrEmpty().not()) 422 else statusCode ?: -1
        ApiResult.ApiError(actualStatusCode, error?.message.orEmpty(), error?.code, errorsList)
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
