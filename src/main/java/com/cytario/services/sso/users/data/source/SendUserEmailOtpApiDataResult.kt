/*
 * Turns an email OTP API call into a DataResult. A successful call wraps its data, and any thrown
 * failure goes to handleApiException together with a block that rebuilds an ApiError from the HTTP
 * error body. Every path ends in one ApiResult, which is converted at the end.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.OtpDetailsJson
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

private suspend fun SSORemoteDataSourceImpl.sendUserEmailOtpApiDataResult(
    api: suspend () -> ApiServiceJson<OtpDetails, OtpDetailsJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<OtpDetails> {
    val apiResult: ApiResult = try {
        if (networkConnectionUtil.isNetworkAvailable()) {
            val result = api()
            ApiResult.ApiSuccess(result.data, null)
        } else {
            // Throwing here sends the offline case through the same catch block and
            // handleApiException as a failed request.
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        handleApiException(
            throwable,
            networkConnectionUtil
        ) {
            try {
                // A throwable that is not a ResponseException fails this cast, and that or an
                // unreadable body ends in ApiUnknownError below.
                val failedResponse = (throwable as ResponseException).response

                val jsonBody =
                    failedResponse.call.body<ApiServiceJsonWithoutData>()

                val errorCode = jsonBody.statusCode
                val jsonError = jsonBody.error

                val bit24Errors =
                    jsonError?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }?.map {
                        Bit24Error(
                            key = it.key,
                            messages = ArrayList(it.value.map {
                                it.message.orEmpty()
                            })
                        )
                    }?.run { ArrayList(this) }

                val finalCode = when {
                    // Because bit24Errors is either null or non-empty, a 400 with field errors is
                    // reported as 422, and a missing status code becomes -1.
                    errorCode == 400 && !bit24Errors.isNullOrEmpty() -> 422
                    else -> errorCode ?: -1
                }
                ApiResult.ApiError(
                    code = finalCode,
                    message = jsonError?.message.orEmpty(),
                    apiCode = jsonError?.code,
                    errors = bit24Errors
                )
            } catch (t: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }
    return apiResult.toDataResult()
}
