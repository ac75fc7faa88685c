/*
 * Runs a supplied phone-call request behind a connectivity check and converts the outcome into a
 * DataResult. On success, the response's data is wrapped in ApiSuccess. Any throwable goes to
 * handleApiException, whose block decodes a Ktor ResponseException body into an ApiError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Message
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.model.MessageJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

suspend fun submitPhoneCallRequestDataResult(
    api: suspend () -> ApiServiceJson<Message, MessageJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Message> {
    return try {
        // Checking first lets an offline device fail before any request is made; the
        // NetworkConnectionException then reaches handleApiException like any other error.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        val data = api()
        ApiResult.ApiSuccess(data.data, null)
    } catch (t: Throwable) {
        handleApiException(t, networkConnectionUtil) {
            try {
                // A throwable that is not a ResponseException fails this cast, and a body that
                // cannot be decoded also throws; both fall to the inner catch and yield
                // ApiUnknownError.
                val body = (t as ResponseException).response.call
                    .body<ApiServiceJsonWithoutData>()

                val statusCode = body.statusCode
                val errors = body.error
                // Details are grouped by field, and a null message becomes an empty string. For
                // example, two details for field "phone" with messages "a" and "b" become
                // Bit24Error("phone", ["a", "b"]). A missing or empty details list leaves this
                // null.
                val validationErrors = errors?.details?.takeIf { it.isNotEmpty() }
                    ?.groupBy({ error -> error.field }, { error -> error.message ?: "" })
                    ?.map { (key, value) -> Bit24Error(key, value) }

                ApiResult.ApiError(
                    // a 400 carrying field errors is reported as a validation error (422)
                    statusCode = if (statusCode == 400 && !validationErrors.isNullOrEmpty()) {
                        422
                    } else {
                        // Without a status code in the body, -1 is reported.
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
