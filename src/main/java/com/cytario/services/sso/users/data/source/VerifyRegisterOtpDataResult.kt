/*
 * Runs a deferred OTP verification call only after a connectivity check and turns the outcome,
 * success or failure, into a DataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.ValidationResultJson
import com.cytario.services.sso.users.domain.entity.ValidationResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal class VerifyRegisterOtpDataResult(
    private val api: suspend () -> ApiServiceJson<ValidationResult, ValidationResultJson>,
    private val util: NetworkConnectionUtil,
) {

    /**
     * When the device is offline, the code throws NetworkConnectionException, so the api lambda is
     * never called. That exception, and any exception the call itself throws, goes to
     * handleApiException, which uses ApiError as the fallback.
     */
    suspend operator fun invoke(): DataResult<ValidationResult> {
        val result = runCatching {
            when (util.isConnected()) {
                // Only the data part of the response is kept, and the second ApiSuccess argument
                // is null.
                true -> ApiResult.ApiSuccess(api().data, null)
                else -> throw NetworkConnectionException()
            }
        }.getOrElse { throwable ->
            throwable.handleApiException(util) { ApiResult.ApiError(throwable) }
        }
        return result.toDataResult()
    }
}
