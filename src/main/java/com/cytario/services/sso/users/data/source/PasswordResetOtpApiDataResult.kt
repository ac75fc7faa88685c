/*
 * Runs a password-reset OTP request under a connectivity check and folds every outcome into a
 * DataResult: the api lambda's data becomes ApiSuccess, and any throwable, the offline case
 * included, goes to handleApiException with passwordResetOtpApiError as the status-error mapper
 * before toDataResult converts it.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.PasswordResetOtpJson
import com.cytario.services.sso.users.domain.entity.PasswordResetOtp
import com.cytario.util.common.network.NetworkConnectionException

internal suspend fun SSORemoteDataSourceImpl.passwordResetOtpApiDataResult(
    api: suspend () -> ApiServiceJson<PasswordResetOtp, PasswordResetOtpJson>
) : DataResult<PasswordResetOtp> {
    val apiResult = try {
        // When offline the api lambda is never invoked; the exception thrown below is caught here
        // too, so offline and server failures share one path.
        if (networkConnectionUtil.isConnected()) {
            val passwordResetOtpJsonApiService = api()

            /** 1. API success
             * */
            ApiResult.ApiSuccess(data = passwordResetOtpJsonApiService.data, null)


        } else {
            /** 2. API Network Connection Exception
             * */
            throw NetworkConnectionException()
        }
    } catch (exception: Throwable) {
        exception.handleApiException(networkConnectionUtil) {
            /** 3. API Error with a status
             * */
            exception.passwordResetOtpApiError()
        }
    }
    return apiResult.toDataResult()
}
