/*
 * Runs a cash-withdraw API call and turns its outcome into a DataResult. Connectivity is checked
 * first; when offline, a NetworkConnectionException is thrown so that it takes the same catch path
 * as a failed call. Any throwable goes to handleApiException together with a fallback lambda that
 * reads an HTTP error body into an ApiError. The resulting ApiResult is then passed to
 * toDataResult.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.IRTCheckOutResultJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun fetchCashWithdrawResult(
    api: suspend () -> ApiLiteJson<CashWithdrawResult, IRTCheckOutResultJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<CashWithdrawResult> {
    return try {
        // The api lambda is invoked only after this check passes, so no request is sent while
        // offline.
        if (networkConnectionUtil.isConnected())
            // Only the response's data and message are kept in the ApiSuccess.
            api().let { ApiResult.ApiSuccess(data = it.data, message = it.message) }
        else
            throw NetworkConnectionException()
    } catch (e: Throwable) {
        handleApiException(
            throwable = e,
            networkConnectionUtil = networkConnectionUtil
        ) {
            // Error responses carry a body with a message and per-field errors;
            // anything that cannot be read that way becomes an unknown error.
            try {
                // For failures that are not HTTP responses, this cast throws ClassCastException,
                // which the inner catch turns into ApiUnknownError.
                e as ResponseException
                val result = e.response
                    .call.body<ApiLiteJsonWithoutData>()
                    .let { apiLiteJson ->

                        ApiResult.ApiError(
                            statusCode = e.response.status.value,
                            message = apiLiteJson.message,
                            null,
                            errors = apiLiteJson.errors?.takeIf { it.isNotEmpty() }?.map {
                                // A null or empty errors map gives null rather than an empty list;
                                // each entry becomes a Bit24Error holding its key and a new list
                                // of its values.
                                Bit24Error(
                                    it.key,
                                    it.value.map { it }
                                )
                            }
                        )
                    }

                result
            } catch (e: Exception) {
                // A body that cannot be read as ApiLiteJsonWithoutData also ends up here.
                ApiResult.ApiUnknownError
            }
        }
    }.toDataResult()
}
