/*
 * Calls the api only when the device reports a connection, and wraps its data in ApiSuccess. With
 * no connection, a NetworkConnectionException is thrown and caught like any other failure.
 * handleApiException gets the error plus a fallback that builds an ApiError via
 * makeDefaultApiError. Either outcome ends as a DataResult.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.bankcard.data.remote.networking.model.DefaultAccountJson
import com.cytario.services.sso.bankcard.domain.entity.DefaultAccount
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend inline fun BankCardRemoteDataSourceImpl.makeDefaultDataResult(
    api: suspend () -> ApiServiceJson<DefaultAccount, DefaultAccountJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<DefaultAccount> {
    val result = try {
        if (networkConnectionUtil.isConnected) {
            val response = api()
            ApiResult.ApiSuccess(response.data, null)
        } else throw NetworkConnectionException()
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) {
            makeDefaultApiError(e)
        }
    }
    return result.toDataResult()
}
