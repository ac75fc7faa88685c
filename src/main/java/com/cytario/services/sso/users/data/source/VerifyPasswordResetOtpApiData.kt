/*
 * Verifies a password-reset one-time code and maps the outcome to a DataResult of Message, doing
 * all work on Dispatchers.IO. A connectivity check guards the api lambda, and its data becomes an
 * ApiSuccess. Every throwable is passed to handleApiException along with a block that reads the
 * ApiServiceJsonWithoutData error body into an ApiError. The resulting ApiResult is converted with
 * toDataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Message
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Bit24Error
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun verifyPasswordResetOtpApiData(
    api: suspend () -> ApiServiceJson<Message, MessageJson>,
    util: NetworkConnectionUtil
): DataResult<Message> = withContext(Dispatchers.IO) {
    val result = try {
        // Being offline is raised as an exception so it is handled by the same catch as request
        // failures.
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
                // Any exception in this block, whether a failed cast or an unreadable body, falls
                // through to ApiUnknownError.
                val response = (throwable as ResponseException).response
                val exception = response.body<ApiServiceJsonWithoutData>()

                val statusCode = exception.statusCode
                val error = exception.error

                // Details that share a reason merge into one Bit24Error, so reasons a, a, b give
                // two entries, with a holding two messages; an absent or empty list leaves errors
                // null.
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

                // Status 400 with at least one detail becomes 422, other codes pass through
                // unchanged, and a null code maps to -1.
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
