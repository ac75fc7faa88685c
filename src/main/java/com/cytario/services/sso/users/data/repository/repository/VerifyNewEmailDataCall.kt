/*
 * Runs the verify-new-email request and turns its outcome into a DataResult<DataToken>. The api
 * lambda is called only when networkConnectionUtil reports a connection. Any throwable, including
 * the NetworkConnectionException raised when offline, goes to handleApiException along with a
 * VerifyNewEmailErrorResult built from that same throwable.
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

internal class VerifyNewEmailDataCall(
    private val api: suspend () -> ApiServiceJson<DataToken, TokenJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
): suspend (CoroutineScope) -> DataResult<DataToken> {

    override suspend fun invoke(scope: CoroutineScope): DataResult<DataToken> {

        val apiResult = try {
            if(networkConnectionUtil.isConnected()){
                val response = api.invoke()
                // Only response.data is carried into the success result; the second argument is
                // passed as null.
                ApiResult.ApiSuccess(response.data, null)
            }else{
                // Throwing here sends the offline case down the same catch path as request
                // failures.
                throw NetworkConnectionException()
            }
        } catch (e: Throwable) {
            // The error mapper gets the caught throwable so it can read the failed response's
            // body.
            handleApiException(e, networkConnectionUtil, VerifyNewEmailErrorResult(e))
        }

        return apiResult.toDataResult()
    }
}
