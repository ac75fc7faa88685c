/*
 * Runs a supplied anti-phishing toggle request and maps it to a DataResult of AntiPhishingPhrase.
 * If the device is offline, it throws before calling the request. A successful call has its data
 * wrapped in ApiSuccess. Every throwable, including the offline one, is handed to
 * handleApiException, whose block can turn an HTTP error body into an ApiError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingPhraseJson
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun toggleAntiPhishingActivationDataResult(
    api: suspend () -> ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<AntiPhishingPhrase> {
    return try {
        // Throwing here sends the offline case through the same catch path as a failed request, so
        // callers see a single error route.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }

        ApiResult.ApiSuccess(api().data, null)
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            try {
                // Only a Ktor ResponseException carries a response body. Any other throwable
                // breaks the cast, and an undecodable body throws as well; both end in
                // ApiUnknownError.
                val body = (throwable as ResponseException).response.call
                    .body<ApiServiceJsonWithoutData>()

                val statusCode = body.statusCode
                val errors = body.error
                // Field messages are collected per field name into one Bit24Error each. For
                // example, details (code, "x"), (code, null) give Bit24Error("code", ["x", ""]).
                val validationErrors = errors?.details?.takeIf { it.isNotEmpty() }
                    ?.groupBy({ error -> error.field }, { error -> error.message ?: "" })
                    ?.map { (key, value) -> Bit24Error(key, value) }

                ApiResult.ApiError(
                    // a 400 carrying field errors is reported as a validation error (422)
                    statusCode = if (statusCode == 400 && !validationErrors.isNullOrEmpty()) {
                        422
                    } else {
                        // A null status code becomes -1, and a 400 without field errors keeps 400.
                        statusCode ?: -1
                    },
                    message = errors?.message ?: "",
                    errorCode = errors?.code,
                    errors = validationErrors
                )
            } catch (e: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }
        .toDataResult()
}
