/*
 * Builds an ApiResult for a failed mission score list request from its error response body. Field
 * errors are grouped by reason into Bit24Error entries and the status code is adjusted before
 * ApiError is built.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.club.domain.club.entities.MissionScoreListResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun missionScoresListApiError(t: Throwable): ApiResult<MissionScoreListResponse> =
    try {
        val apiServiceResponse = (t as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
        val statusCode = apiServiceResponse.statusCode
        val error = apiServiceResponse.error
        val errorsList = error
            ?.errors
            ?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { (reason, errors) -> Bit24Error(reason, errors.map { it.message.orEmpty() }) }
        // Example: status 400 with two errors sharing reason r gives one Bit24Error(r, [m1, m2])
        // and code 422; a null status gives -1.
        val actualStatusCode = if (statusCode == 400 && errorsList.isNullOrEmpty().not()) 422 else statusCode ?: -1
        ApiResult.ApiError(actualStatusCode, error?.message.orEmpty(), error?.code, errorsList)
    } catch (e: Exception) {
        ApiResult.ApiUnknownError
    }
