/*
 * Performs the set-password request and converts its outcome into a DataResult. A connectivity
 * check runs first; when offline it throws NetworkConnectionException, which lands in the same
 * catch as request failures. On success the response's data is wrapped in ApiSuccess. Any
 * throwable goes to handleApiException together with a block that decodes a ResponseException's
 * body, groups its detail entries by reason into Bit24Error values and builds an ApiError. The
 * resulting ApiResult is then passed through toDataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.domain.entity.RegisterResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

class SetPasswordDataLoader(
    private val request: SetPasswordRequest,
    private val networkConnectionUtil: NetworkConnectionUtil
) {
    suspend operator fun invoke(): DataResult<RegisterResult> {
        val result = try {
            if (!networkConnectionUtil.isConnected())
                throw NetworkConnectionException()

            ApiResult.ApiSuccess(request.invoke().data, null)
        } catch (error: Throwable) {
            error.handleApiException(networkConnectionUtil) {
                try {
                    // The cast throws for anything that is not a ResponseException, and the catch
                    // below turns that into ApiUnknownError.
                    with((error as ResponseException).response.call) {
                        val apiServiceJson =
                            body<ApiServiceJsonWithoutData>()
                        val errorCode = apiServiceJson.statusCode
                        val errorInsideBody = apiServiceJson.error
                        // Null or empty details give null; otherwise reasons keep first-seen
                        // order, e.g. details (email,"a"), (email,"b"), (name,null) become
                        // Bit24Error(email,[a,b]) and Bit24Error(name,[""]).
                        val detailedErrors = errorInsideBody?.details
                            ?.takeIf { it.isNotEmpty() }
                            ?.groupBy { it.reason }
                            ?.run {
                                map {
                                    Bit24Error(
                                        reason = it.key,
                                        messages = it.value
                                            .map { errorDetails ->
                                                errorDetails.message ?: kotlin.run { "" }
                                            }
                                    )
                                }
                            }

                        ApiResult.ApiError(
                            // A 400 that carries field errors is reported as 422.
                            errorCode = when (errorCode == 400 && !detailedErrors.isNullOrEmpty()) {
                                true -> 422
                                // A missing statusCode becomes -1, and a 400 without details stays
                                // 400.
                                false -> errorCode ?: -1
                            },
                            message = errorInsideBody?.message ?: "",
                            errorInsideBodyCode = errorInsideBody?.code,
                            errors = detailedErrors
                        )
                    }
                } catch (e: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }

        return result.toDataResult()
    }
}
