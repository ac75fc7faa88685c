/*
 * Runs the deferred disable-email-for-login call and converts the outcome to a DataResult. On
 * success the response data is wrapped in ApiSuccess. Any thrown error is mapped through
 * handleApiException, with this feature's own error parser supplied as the fallback.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.twofa.TokenJson
import com.cytario.services.sso.users.domain.entity.twofa.DataToken
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun disableEmailForLoginApiResult(
    api: suspend () -> ApiServiceJson<DataToken, TokenJson>,
    networkConnectionUtil: NetworkConnectionUtil
) : DataResult<DataToken> {

    return try {
        // The check runs before the request so nothing is sent while offline. The thrown exception
        // is caught below like any other failure.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()

        val response = api()
        ApiResult.ApiSuccess(response.data)
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil){ disableEmailForLoginErrorResult(e) }
    }.toDataResult()
}
