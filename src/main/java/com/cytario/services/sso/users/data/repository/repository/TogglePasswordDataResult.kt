/*
 * Runs the toggle-password call behind a connectivity check and reports the outcome as a
 * DataResult of ResponseMessage. When connected, the response's data becomes an ApiSuccess. When
 * offline, a NetworkConnectionException is thrown so that it lands in the same catch as request
 * failures. The catch passes the throwable to handleApiException along with a
 * TogglePasswordErrorResult that parses the server's error body.
 */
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
import kotlinx.coroutines.CoroutineScope

class TogglePasswordDataResult(
    private val api: suspend () -> ApiServiceJson<ResponseMessage, ResponseMessageJson>,
    private val networkConnectionUtil: NetworkConnectionUtil,
) : suspend CoroutineScope.() -> DataResult<ResponseMessage> {

    override suspend fun invoke(coroutineScope: CoroutineScope): DataResult<ResponseMessage> {
        return try {
            if (networkConnectionUtil.isConnected()) {
                // Only the response's data field is kept in the success result.
                val response = api()
                ApiResult.ApiSuccess(data = response.data)
            } else {
                throw NetworkConnectionException()
            }
        } catch (e: Throwable) {
            e.handleApiException(networkConnectionUtil, TogglePasswordErrorResult(e))
        }.toDataResult()
    }
}
