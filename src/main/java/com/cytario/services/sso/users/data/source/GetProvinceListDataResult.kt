/*
 * Turns a province-list API call into a DataResult. It checks connectivity before calling, and a
 * successful response's data becomes a success. Any throwable goes to handleApiException. The
 * lambda it receives reads the server's error body from a Ktor ResponseException and maps it to an
 * ApiError, falling back to ApiUnknownError when that body cannot be read.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.ProvinceResultJson
import com.cytario.services.sso.users.domain.entity.ProvinceResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * The api lambda is called only after the connectivity check passes, so no request is sent while
 * offline.
 */
suspend fun getProvinceListDataResult(
    api: suspend () -> ApiServiceJson<ProvinceResult, ProvinceResultJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<ProvinceResult> {
    val result: ApiResult<ProvinceResult> = try {
        // Throwing here sends the offline case through the same catch block as network failures,
        // so handleApiException receives a NetworkConnectionException.
        if (networkConnectionUtil.isConnected.not()) throw NetworkConnectionException()
        val json: ApiServiceJson<ProvinceResult, ProvinceResultJson> = api()
        ApiResult.ApiSuccess(json.data, null)
    } catch (e: Throwable) {
        // Every throwable ends up here; the error lambda tells handleApiException how to build an
        // ApiError from the failed response body.
        handleApiException(
            throwable = e,
            networkConnectionUtil = networkConnectionUtil,
            error = {
                try {
                    // If the throwable is not a ResponseException, this cast throws, and so does
                    // an unreadable body; both are caught below and become ApiUnknownError.
                    val exception = e as ResponseException
                    val call = exception.response.call
                    val apiServiceJsonWithoutData =
                        call.body<ApiServiceJsonWithoutData>()
                    val code = apiServiceJsonWithoutData.statusCode
                    val apiError = apiServiceJsonWithoutData.error
                    // Field errors are grouped by reason into one Bit24Error each; two errors with
                    // reason "name" give one entry holding both messages, and a null or empty list
                    // gives null details.
                    val details =
                        apiError?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }
                            ?.map { item ->
                                Bit24Error(
                                    code = item.key,
                                    messages = item.value.map { it.message.orEmpty() }
                                )
                            }
                    ApiResult.ApiError(
                        // a bad request carrying field details is reported as unprocessable content
                        code = if (code == 400 && !details.isNullOrEmpty()) {
                            422
                        } else {
                            // When the body carries no status code, -1 is used.
                            code ?: -1
                        },
                        message = apiError?.message.orEmpty(),
                        label = apiError?.code,
                        details = details,
                    )
                } catch (ex: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        )
    }
    // The ApiResult from either branch is converted to the DataResult that callers receive.
    return result.toDataResult()
}
