/*
 * Fetches the referral commission and maps success or failure into a DataResult. The request is
 * passed in as a suspend lambda, so this code only decides when to call it and how to wrap the
 * result. Failures are handed to handleApiException, and the private toErrorResult turns an HTTP
 * error body into an ApiError that carries validation errors.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.assets.data.remote.networking.model.referral.ReferralCommissionJson
import com.cytario.services.pro.assets.domain.entity.referral.ReferralCommission
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException

/**
 * The cast to ResponseException limits parsing to HTTP error responses; other throwables, or a
 * body that fails to deserialize, give ApiUnknownError.
 */
private suspend fun toErrorResult(throwable: Throwable): ApiResult {
    return try {
        val body = (throwable as ResponseException).response.call
            .body<ApiServiceJsonWithoutData>()

        val statusCode = body.statusCode

        val error = body.error

        // For example, three errors with reasons A, A and B give two Bit24Errors: A with two
        // messages and B with one.
        val errors = error?.errors?.takeIf { it.isNotEmpty() }
            ?.groupBy { it.reason }
            ?.map { (key, value) ->
                Bit24Error(
                    key,
                    value.map { it.message ?: "" }
                )
            }

        // The status falls back to -1 when the body has none, and the message falls back to an
        // empty string.
        ApiResult.ApiError(
            // A 400 carrying field errors is reported as a validation failure
            statusCode = if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else statusCode ?: -1,
            errorMessage = error?.message ?: "",
            errorCode = error?.code,
            validationError = errors
        )
    } catch (exception: Exception) {
        ApiResult.ApiUnknownError
    }
}

internal suspend fun getReferralCommissionApiDataResult(
    api: suspend () -> ApiServiceJson<ReferralCommission, ReferralCommissionJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<ReferralCommission> {
    return try {
        // Connectivity is checked before the call, so an offline device fails at once with
        // NetworkConnectionException, which the same catch handles.
        if (networkConnectionUtil.isConnected()) {
            val response = api()
            ApiResult.ApiSuccess(
                data = response.data,
                lastRefreshTimeStampKey = null
            )
        } else {
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        // toDataResult applies to the result of the whole try/catch, success or error alike.
        handleApiException(throwable, networkConnectionUtil) { toErrorResult(throwable) }
    }.toDataResult()
}
