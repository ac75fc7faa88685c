/*
 * Runs an SMS one-time-code validation call on the IO dispatcher and turns its outcome into a
 * DataResult of ValidationResult. The api lambda runs only after a connectivity check passes. On
 * success its data is wrapped in ApiResult.ApiSuccess. Any thrown error goes to
 * handleApiException, together with a fallback block that parses the error body of a
 * ResponseException into an ApiResult.ApiError. Both paths end in toDataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.ValidationResultJson
import com.cytario.services.sso.users.domain.entity.ValidationResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun verifyOtpSmsCodeApiData(
    api: suspend () -> ApiServiceJson<ValidationResult, ValidationResultJson>,
    util: NetworkConnectionUtil
): DataResult<ValidationResult> = withContext(Dispatchers.IO) {
    val result = try {
        // Failing fast here sends an offline call down the same catch path, as a
        // NetworkConnectionException, instead of attempting the request.
        if (!util.isConnected()) throw NetworkConnectionException()
        val result = api()
        val data = result.data
        ApiResult.ApiSuccess(data, null)
    } catch (throwable: Throwable) {
        handleApiException(
            throwable = throwable,
            util = util
        ) {
            try {
                // If this block runs for a throwable that is not a ResponseException, the cast
                // fails and the inner catch yields ApiUnknownError, as does an unparsable body.
                val response = (throwable as ResponseException).response
                val exception = response.body<ApiServiceJsonWithoutData>()

                val statusCode = exception.statusCode
                val error = exception.error

                // A missing or empty detail list leaves errors null; otherwise details are grouped
                // by reason, so two details with reason "code" become one Bit24Error named "code"
                // holding both messages, with a null message kept as an empty string.
                val errors = error?.errors?.takeIf { it.isNotEmpty() }?.groupBy {
                    it.reason
                }?.map { entry ->
                    Bit24Error(
                        name = entry.key,
                        value = entry.value.map { apiErrorDetailServiceJson ->
                            apiErrorDetailServiceJson.message ?: ""
                        }
                    )
                }

                // A 400 with at least one detail is reported as 422, a 400 without details stays
                // 400, and a missing status code becomes -1.
                ApiResult.ApiError(
                    statusCode = if (statusCode == 400 && !errors.isNullOrEmpty())
                        422
                    else
                        statusCode ?: -1,

                    message = error?.message ?: "",
                    error = error?.code,
                    errors = errors
                )

            } catch (exception: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }

    return@withContext result.toDataResult()
}
