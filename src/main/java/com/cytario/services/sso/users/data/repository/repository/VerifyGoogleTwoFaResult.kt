/*
 * Verifies a Google two-factor code. It checks connectivity first, then calls the API and wraps
 * its data as ApiSuccess. Failures go through handleApiException with googleVerifyErrorResult, and
 * the outcome is converted to a DataResult.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.domain.entity.twofa.GoogleVerifyResponse
import com.cytario.util.common.network.NetworkConnectionException

internal suspend fun TwoFaRepositoryImpl.verifyGoogleTwoFaResult(code: String): DataResult<GoogleVerifyResponse> {
    // The handler decodes the server's error body into grouped field errors.
    val errorHandler: suspend (e: Throwable) -> ApiResult<GoogleVerifyResponse> =
        { googleVerifyErrorResult(it) }
    return try {
        if (networkConnectionUtil.isConnected().not()) {
            // Being offline is raised as an exception so that handleApiException treats it like
            // any other failure.
            throw NetworkConnectionException()
        }
        val data = verifyGoogleTwoFaApi(code).data
        ApiResult.ApiSuccess(data)
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil, errorHandler)
    }.toDataResult()
}
