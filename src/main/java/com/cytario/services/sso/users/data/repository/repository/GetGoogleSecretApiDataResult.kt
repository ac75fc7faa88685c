/*
 * Runs the supplied Google secret request only while the device reports a connection, and wraps
 * its data as a success. Otherwise it turns the thrown failure into an ApiResult, and then
 * converts that result into a DataResult. Being offline is raised as NetworkConnectionException,
 * so it goes through the same handleApiException path as request failures.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.twofa.GoogleSecretHolderJson
import com.cytario.services.sso.users.domain.entity.GoogleSecretHolder
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

internal suspend fun getGoogleSecretApiDataResult(
    api: suspend () -> ApiServiceJson<GoogleSecretHolder, GoogleSecretHolderJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<GoogleSecretHolder> = run {

    var apiResult: ApiResult = try {
        // The check comes first, so the api lambda is never called while offline.
        if (networkConnectionUtil.isConnected()) {
            val result = api()
            ApiResult.ApiSuccess(result.data, null)
        } else throw NetworkConnectionException()
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            try {
                // If this block receives anything other than a ResponseException, the cast throws,
                // and the catch below yields ApiUnknownError; an unreadable body ends the same
                // way.
                val response = (e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                response.run {
                    val error = this.error
                    // Errors are grouped by reason: reasons email, email, phone give two
                    // Bit24Error entries, with two messages for email. A missing or empty list
                    // leaves errors null.
                    val errors = error?.errors.takeIf { errors ->
                        !errors.isNullOrEmpty()
                    }?.groupBy { it.reason }?.map { reason ->
                        Bit24Error(
                            tag = reason.key,
                            messages = reason.value.map { it.message.orEmpty() }
                        )
                    }
                    // A 400 with grouped errors becomes 422, a 400 without them stays 400, and a
                    // missing status becomes -1.
                    ApiResult.ApiError(
                        // A bad request carrying field errors is reported as a validation error
                        code = if (statusCode == 400 && !errors.isNullOrEmpty()) 422
                        else statusCode ?: -1,
                        message = (error?.message ?: ""),
                        tag = error?.code,
                        errors = errors
                    )
                }
            } catch (e: Exception) {
                ApiResult.ApiUnknownError
            }
        }
    }
    apiResult.toDataResult()
}
