/*
 * Runs a login API call only when a network connection is reported, and turns the outcome into a
 * DataResult. A successful call is wrapped in ApiSuccess, while any throwable goes to
 * handleApiException with loginErrorResult as the parser for the error body.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.LoginDetailsJson
import com.cytario.services.sso.users.domain.entity.LoginDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun SSORemoteDataSourceImpl.loginApiDataResult(api: suspend () -> ApiServiceJson<LoginDetails, LoginDetailsJson>): DataResult<LoginDetails> {
    val apiResult: ApiResult = try {
        // Throwing here means that when there is no connection, api() is never called and the
        // offline case takes the same catch path as request failures.
        if (networkConnectionUtil.isConnected().not()) throw NetworkConnectionException()
        val apiResult = api()
        ApiResult.ApiSuccess(apiResult.data, null)
    } catch (tr: Throwable) {
        tr.handleApiException(networkConnectionUtil) { loginErrorResult(tr) }
    }

    // Both branches produce an ApiResult, so conversion happens in one place.
    return apiResult.toDataResult()
}
