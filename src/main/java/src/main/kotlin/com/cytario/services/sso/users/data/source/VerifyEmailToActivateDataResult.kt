/*
 * Runs the email activation call and turns its outcome into a data result: success becomes an
 * ApiSuccess with the token data, and any throwable goes to handleApiException with
 * verifyEmailToActivateErrorResult as its internal server error callback, before toDataResult
 * converts either branch.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.TokenJson
import com.cytario.services.sso.users.domain.entity.Token
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun verifyEmailToActivateDataResult(
    api: suspend () -> ApiServiceJson<Token, TokenJson>,
    networkConnectionUtil: NetworkConnectionUtil
) = try {
    // When offline, this throw lands in the catch below, so api is never invoked.
    if (networkConnectionUtil.isConnected().not()) {
        throw NetworkConnectionException()
    }
    val response = api()
    ApiResult.ApiSuccess(response.data, null)
} catch (throwable: Throwable) {
    handleApiException(
        exception = throwable,
        networkConnectionUtil = networkConnectionUtil,
        handleInternalServerError = {
            verifyEmailToActivateErrorResult(
                throwable = throwable
            )
        }
    )
}.toDataResult()
