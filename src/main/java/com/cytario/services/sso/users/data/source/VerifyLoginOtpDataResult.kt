/*
 * Verifies a login one-time password and turns the outcome into a DataResult. The connection is
 * checked first, and a successful call wraps the response data. Any thrown error goes to
 * handleApiException with a lambda that reads the error body into an ApiError.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.domain.entity.TwoFactorAuthentication
import com.cytario.services.sso.users.data.remote.networking.model.TwoFactorAuthenticationJson
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun SSORemoteDataSourceImpl.verifyLoginOtpDataResult(
    api: suspend () -> ApiServiceJson<TwoFactorAuthentication, TwoFactorAuthenticationJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<TwoFactorAuthentication> {
    val result = try {
        if (!networkConnectionUtil.isConnected()) {
            // When offline, api is never invoked, and the exception goes to the catch like any
            // other failure.
            throw NetworkConnectionException()
        }
        val response = api()
        ApiResult.ApiSuccess(response.data, null)
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            try {
                // Errors without an HTTP response fail this cast, and the body may not parse; both
                // cases end in ApiUnknownError.
                val jsonWithoutData = (throwable as ResponseException).response.body<ApiServiceJsonWithoutData>()
                val statusCode = jsonWithoutData.statusCode
                val apiError = jsonWithoutData.error
                // There is one Bit24Error per reason: reasons email, email, phone give two
                // entries, with email holding both messages. Null messages become empty strings,
                // and an empty list gives null.
                val errors = apiError?.errors?.takeIf { errors -> errors.isNotEmpty() }?.groupBy { error ->
                    error.reason
                }?.map { (property, errors) ->
                    Bit24Error(
                        property = property,
                        errors = errors.map { error -> error.message ?: "" },
                    )
                }
                val errorDataResult = ApiResult.ApiError(
                    when {
                        // So null maps to -1, 400 with field errors maps to 422, and 400 without
                        // them stays 400.
                        statusCode == null -> -1

                        statusCode == 400 && !errors.isNullOrEmpty() -> 422

                        else -> statusCode
                    },
                    apiError?.message ?: "",
                    apiError?.code,
                    errors
                )
                errorDataResult
            } catch (ex: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }
    return result.toDataResult()
}
