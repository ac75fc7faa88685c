/*
 * Runs an API call whose response has both generic types bound to the imported Nothing model and
 * converts the outcome to a DataResult. The steps are the same as for the cash-withdraw result:
 * check connectivity, call, wrap success, and map failures through handleApiException and
 * toDataResult.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun fetchToggleDirectDebitContractActivationResult(
    api: suspend () -> ApiLiteJson<Nothing, Nothing>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Nothing> {
    return try {
        // When offline, the exception is thrown inside the try so that it reaches
        // handleApiException like any other failure.
        if (networkConnectionUtil.isConnected())
            // ApiSuccess keeps the response's data and message, and the data carries no typed
            // payload here.
            api().let { ApiResult.ApiSuccess(data = it.data, message = it.message) }
        else
            throw NetworkConnectionException()
    } catch (e: Throwable) {
        // The lambda passed here builds an ApiResult from the error response.
        handleApiException(
            throwable = e,
            networkConnectionUtil = networkConnectionUtil
        ) {
            // Error responses carry a body with a message and per-field errors;
            // anything that cannot be read that way becomes an unknown error.
            try {
                // A ClassCastException from a non-HTTP throwable falls through to ApiUnknownError.
                e as ResponseException
                val result = e.response
                    .call.body<ApiLiteJsonWithoutData>()
                    .let { apiLiteJson ->

                        ApiResult.ApiError(
                            statusCode = e.response.status.value,
                            message = apiLiteJson.message,
                            null,
                            errors = apiLiteJson.errors?.takeIf { it.isNotEmpty() }?.map {
                                // This is reached only for a non-empty errors map, so ApiError
                                // never receives an empty list.
                                Bit24Error(
                                    it.key,
                                    it.value.map { it }
                                )
                            }
                        )
                    }

                result
            } catch (e: Exception) {
                // This also covers an error body that fails to deserialize.
                ApiResult.ApiUnknownError
            }
        }
    }.toDataResult()
}
