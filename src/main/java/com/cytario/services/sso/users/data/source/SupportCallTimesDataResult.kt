/*
 * Fetches support call times and turns the outcome into a DataResult. When connected, it calls
 * GetSupportCallTimesApi and wraps the envelope's data as a success. Otherwise it throws
 * NetworkConnectionException, so offline and request failures both go through handleApiException.
 * For HTTP error responses, the body is read into status, code, message and per-field details. Any
 * failure while doing so gives ApiUnknownError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.domain.entity.phone_call.PhoneCallData
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.CoroutineScope

class SupportCallTimesDataResult(
    private val api: GetSupportCallTimesApi,
    private val networkConnectionUtil: NetworkConnectionUtil
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ): DataResult<PhoneCallData> {

        return try {
            if (networkConnectionUtil.isConnected()) {
                val getDataApiService = api()
                val data = getDataApiService.data
                ApiResult.ApiSuccess(data, null)
            } else {
                // Throwing here, rather than returning, makes the catch block below handle the
                // offline case the same way as a failed request.
                throw NetworkConnectionException()
            }
        } catch (throwable: Throwable) {
            throwable.handleApiException(networkConnectionUtil) {
                try {
                    // If the throwable is not a ResponseException, the cast fails and the inner
                    // catch returns ApiUnknownError.
                    val error = ((throwable as ResponseException).response
                        .body<ApiServiceJsonWithoutData>())
                    val statusCode = error.status
                    val data = error.error
                    // There is one Bit24Error per field, holding all of that field's messages. For
                    // example, two email details and one phone detail give two errors, and the
                    // email error has two messages. A null or empty list gives null.
                    val mappedErrors = data?.details
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.field }
                        ?.map { (value, details) ->
                            Bit24Error(
                                value = value,
                                details = details.map { it.message.orEmpty() }
                            )
                        }
                    ApiResult.ApiError(
                        // A 400 that carries field errors is reported as a validation error (422)
                        status = when {
                            // For example, a 400 with no details stays 400, and a missing status
                            // becomes -1.
                            statusCode == 400 && !mappedErrors.isNullOrEmpty() -> 422
                            else -> statusCode ?: -1
                        },
                        code = data?.code.orEmpty(),
                        message = data?.message,
                        details = mappedErrors
                    )
                } catch (e: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()
    }
}
