/*
 * Runs a validation request only when a connection is reported, wrapping the returned data in
 * ApiResult.ApiSuccess. Every throwable goes to handleApiException with mapReferralCodeError as
 * the body-mapping callback, including the NetworkConnectionException raised when offline. The
 * resulting ApiResult is then converted to a DataResult.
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

internal suspend fun safeApiCall(
    api: suspend () -> ApiServiceJson<ValidationResult, ValidationResultJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<ValidationResult> {
    val result = try {
        if (networkConnectionUtil.isConnected()) {
            val res = api.invoke()
            ApiResult.ApiSuccess(res.data, null)
        } else {
            // Throwing here sends the offline case through the same catch block as failed
            // requests.
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            mapReferralCodeError(throwable)
        }
    }
    return result.toDataResult()
}
