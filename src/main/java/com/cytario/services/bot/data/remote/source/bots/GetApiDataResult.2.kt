package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * Runs one bot API call and maps any failure to a DataResult; a connectivity check precedes the
 * request.
 */
private suspend fun getApiDataResult(
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<EmptyResponseDomainModel> {
    val result: ApiResult = try {
        // Thrown inside the try so the offline case goes through the same handleApiException path
        // as request failures.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        ApiResult.ApiSuccess(api().data, null)
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            try {
                // The cast throws for non-HTTP throwables, landing in the catch below as
                // ApiUnknownError.
                val errJson = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
                with(errJson) {
                    // A 400 carrying field errors is reported as 422
                    val finalStatus = if (
                        statusCode == 400 &&
                        error?.errors?.isNotEmpty() == true
                    ) {
                        422
                    } else {
                        // A missing status code becomes -1, so callers always receive an Int
                        // status.
                        statusCode ?: -1
                    }
                    ApiResult.ApiError(
                        status = finalStatus,
                        message = error?.message.orEmpty(),
                        code = error?.code,
                        errors = error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
                            ?.map { (reason, detail) ->
                                Bit24Error(
                                    key = reason,
                                    messages = detail.map { it.message.orEmpty() }
                                )
                            }
                    )
                }
            } catch (e: Exception) {
                // Covers both a failed cast and an error body that cannot be parsed as
                // ApiServiceJsonWithoutData.
                ApiResult.ApiUnknownError
            }
        }
    }
    return result.toDataResult()
}
