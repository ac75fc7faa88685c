/*
 * Runs a registration OTP request only when networkConnectionUtil reports a connection, wraps the
 * returned data as ApiSuccess, and routes thrown errors through handleApiException, which is given
 * registerOtpApiError to build a status error; toDataResult then converts the ApiResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.OtpDetailsJson
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.util.common.network.NetworkConnectionException

internal suspend fun SSORemoteDataSourceImpl.registerOtpApiDataResult(
    api: suspend () -> ApiServiceJson<OtpDetails, OtpDetailsJson>
) : DataResult<OtpDetails> {
    val apiResult = try {
        if (networkConnectionUtil.isConnected()) {
            // Any exception thrown by api, like the offline NetworkConnectionException, lands in
            // the catch below together with the connectivity helper.
            val registerOtpJsonApiService = api()

            /** 1. API success
             * */
            ApiResult.ApiSuccess(data = registerOtpJsonApiService.data, null)


        } else {
            /** 2. API Network Connection Exception
             * */
            throw NetworkConnectionException()
        }
    } catch (exception: Throwable) {
        exception.handleApiException(networkConnectionUtil) {
            /** 3. API Error with a status
             * */
            exception.registerOtpApiError()
        }
    }
    return apiResult.toDataResult()
}
