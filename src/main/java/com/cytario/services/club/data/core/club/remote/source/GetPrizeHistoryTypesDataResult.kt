/*
 * Loads the available prize history types through a supplied API call and maps the outcome to a
 * DataResult. The request goes out only while connected; otherwise a NetworkConnectionException is
 * thrown into the same catch. The catch passes the throwable to handleApiException. Its block
 * parses the failed response body into an ApiError carrying status, message, code and grouped
 * field errors. The ApiSuccess or error then passes through toDataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.club.data.core.club.remote.networking.model.PrizeHistoryTypesJson
import com.cytario.services.club.domain.club.entities.PrizeHistoryTypes
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

private suspend fun getPrizeHistoryTypesDataResult(
    api: suspend () -> ApiServiceJson<PrizeHistoryTypes, PrizeHistoryTypesJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<PrizeHistoryTypes> {
    return try {
        if (networkConnectionUtil.isConnected()) {
            val value = api()
            ApiResult.ApiSuccess(value.data, null)
        } else {
            throw NetworkConnectionException()
        }
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            try {
                // If e is not a ResponseException or the body fails to parse, the exception is
                // caught below and the result is ApiUnknownError.
                val error = (e as ResponseException).response.body<ApiServiceJsonWithoutData>()
                val statusCode = error.statusCode
                val errorsList = error.error
                // An empty errors list becomes null, so an error without field errors never gets
                // its 400 turned into 422.
                val errors = errorsList?.errors?.takeIf { it.isNotEmpty() }
                // Grouping by reason turns the reasons [a, a, b] into two Bit24Error entries, with
                // two messages under a and one under b.
                val formattedErrors = errors?.groupBy { it.reason }?.map { (reason, errors) ->
                    Bit24Error(reason, errors.map { it.message.orEmpty() })
                }
                // A 400 that carries field errors is reported as 422
                ApiResult.ApiError(
                    if (statusCode == 400 && !formattedErrors.isNullOrEmpty()) 422 else statusCode ?: -1,
                    errorsList?.message.orEmpty(),
                    errorsList?.code,
                    formattedErrors
                )
            } catch (exception: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }.toDataResult()
}
