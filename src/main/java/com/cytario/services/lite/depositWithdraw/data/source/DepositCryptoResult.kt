/*
 * Runs a crypto deposit request and converts the result to a DataResult of Deposit. It checks
 * connectivity, invokes the api lambda and wraps the returned data and message in ApiSuccess. On
 * any throwable it defers to handleApiException, passing a fallback that builds an ApiError from
 * the response status and error body.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.depositWithdraw.data.model.DepositJson
import com.cytario.services.lite.depositWithdraw.domain.entity.Deposit
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun depositCryptoResult(
    api: suspend () -> ApiLiteJson<Deposit, DepositJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<Deposit> {

    val apiResult = try {
        // Being offline is raised as NetworkConnectionException, so it shares the catch path of a
        // failed request and the api lambda is skipped.
        if (!networkConnectionUtil.isConnected())
            throw NetworkConnectionException()
        val networkResult = api.invoke()
        ApiResult.ApiSuccess(networkResult.data, networkResult.message)
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            try {
                // The cast fails for failures that are not ResponseException, and the body read
                // fails when the body cannot be parsed; either way the inner catch yields
                // ApiUnknownError.
                val response = (e as ResponseException).response
                // The error body is read once and used for both the message and the field errors
                val errorBody = response.body<ApiLiteJsonWithoutData>()
                val apiErrorResponse = errorBody.errors
                    ?.run {
                        // A null or empty errors map gives null field errors. Each remaining key
                        // becomes one Bit24Error holding a new list of its messages.
                        takeIf { isNotEmpty() }?.let {
                            map { Bit24Error(it.key, it.value.map { message -> message }) }
                        }
                    }
                ApiResult.ApiError(
                    response.status.value,
                    errorBody.message,
                    null,
                    apiErrorResponse,
                )
            } catch (exception: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }
    return apiResult.toDataResult()
}
