package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.ResponseMessageJson
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * Runs the disable-Google-2FA call and always returns a DataResult, never throwing, since every
 * Throwable is caught.
 */
internal suspend fun getDisableGoogleTwoFaApiDataResult(
    api: suspend () -> ApiServiceJson<ResponseMessage, ResponseMessageJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<ResponseMessage> {
    val result = try {
        // Checked before calling so an offline device fails fast with a
        // NetworkConnectionException.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }

        // Execute the API request
        val response = api()

        // Wrap the API response data in an ApiSuccess
        ApiResult.ApiSuccess(response.data, null)
    } catch (e: Throwable) {
        // Let the shared handler turn the failure into an ApiResult
        handleApiException(
            e,
            networkConnectionUtil,
        ) {
            // Read the error body of the failed response
            e.toDisableGoogleTwoFaErrorResult()
        }
    }
    // Success and error paths both end here as ApiResult, so the caller sees one conversion.
    return result.toDataResult()
}
