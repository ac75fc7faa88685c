/*
 * Runs the toggle-status call for a main reminder and converts the outcome to a DataResult. A
 * missing connection is thrown so it joins the catch path. On failure, the lambda given to
 * handleApiException reads the HTTP error body as ApiServiceJsonWithoutData and builds an ApiError
 * from its message, code, status and field errors.
 */
package com.cytario.services.reminder.data.source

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

internal suspend fun toggleStatusMainReminderApiDataResult(
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<EmptyResponseDomainModel> {
    val apiResult = try {
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val response: ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> = api()
        ApiResult.ApiSuccess(
            data = response.data,
            statusCode = null
        )
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            try {
                // A throwable that is not a ResponseException fails this cast, and the inner catch
                // turns that into ApiUnknownError.
                e as ResponseException
                val responseBody: ApiServiceJsonWithoutData =
                    e.response.body<ApiServiceJsonWithoutData>()

                val apiError = responseBody.error
                val errorStatusCode = responseBody.statusCode
                val apiErrorKeyList =
                    if (apiError?.errors.isNullOrEmpty()) {
                        null
                    } else {
                        // Entries sharing a reason merge into one Bit24Error: two entries with
                        // reason X and messages a and b become one Bit24Error for X holding a and
                        // b, and missing messages become empty strings.
                        apiError
                            .errors
                            .groupBy { it.reason }
                            .map { entry ->
                                Bit24Error(
                                    reason = entry.key,
                                    errors = entry.value.map {
                                        it.message ?: ""
                                    }
                                )
                            }
                    }
                ApiResult.ApiError(
                    // a 400 response that carries field errors is reported as 422
                    errorCode =
                    if (errorStatusCode == 400 && apiErrorKeyList.isNullOrEmpty()
                            .not()
                    )
                        422
                    else errorStatusCode ?: -1,
                    message = apiError?.message ?: "",
                    code = apiError?.code,
                    errorsList = apiErrorKeyList
                )
            } catch (e: Exception) {
                // Any exception while reading or decoding the error body also lands here.
                ApiResult.ApiUnknownError
            }
        }
    }

    return apiResult.toDataResult()
}
