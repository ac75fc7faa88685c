/*
 * Performs the email-code verification call and turns its outcome into a DataResult of DataToken.
 * Connectivity is checked first, the api lambda supplies the response, and every failure is mapped
 * through VerifyEmailCodeErrorMapper.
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

import kotlinx.coroutines.CoroutineScope

internal class VerifyEmailCodeApiCall(
    private val api: suspend () -> ApiServiceJson<DataToken, TokenJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
) : suspend (CoroutineScope) -> DataResult<DataToken> {

    override suspend operator fun invoke(scope: CoroutineScope): DataResult<DataToken> = runCatching {
        // Being offline is raised as NetworkConnectionException so that it takes the same catch
        // path as request failures, where handleApiException receives the throwable.
        if (networkConnectionUtil.invoke())
            ApiResult.ApiSuccess(api().data, null)
        else
            throw NetworkConnectionException()
    }.getOrElse { throwable ->
        throwable.handleApiException(networkConnectionUtil, VerifyEmailCodeErrorMapper(throwable))
    }.toDataResult()
}
