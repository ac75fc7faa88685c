/*
 * Runs a create-contract request and turns its outcome into a DataResult of ContractUrl. It checks
 * connectivity and then calls the supplied api lambda. On success it wraps the response data and
 * message in an ApiSuccess. Any throwable goes to handleApiException along with a fallback that
 * reads the server's error body into an ApiError, and toDataResult converts either outcome.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.ContractUrlJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractUrl
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun createNewDirectDebitContractResult(
    api: suspend () -> ApiLiteJson<ContractUrl, ContractUrlJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<ContractUrl> {

    val apiResult = try {
        // Being offline is thrown as NetworkConnectionException, so it takes the same catch path
        // as a failed request and the api lambda is never called.
        if (!networkConnectionUtil.isConnected())
            throw NetworkConnectionException()
        val networkResult = api.invoke()
        ApiResult.ApiSuccess(networkResult.data, networkResult.message)
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            try {
                // A throwable that is not a ResponseException fails this cast, and an unparseable
                // body fails the read below; both end in the inner catch as ApiUnknownError.
                val response = (e as ResponseException).response
                // The error body is read once and used for both the message and the field errors
                val errorBody = response.body<ApiLiteJsonWithoutData>()
                val apiErrorResponse = errorBody.errors
                    ?.run {
                        // A missing or empty errors map leaves the field errors null. Otherwise
                        // each entry becomes one Bit24Error, e.g. key "amount" with ["too low"]
                        // gives one Bit24Error holding that single message.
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
