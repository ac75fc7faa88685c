/*
 * Runs a change-password call only when the device reports a connection, and converts the outcome
 * to a DataResult. A successful call's data is wrapped as ApiSuccess. Any throwable goes to
 * handleApiException, with ChangePasswordErrorHandler as its fallback block, and toDataResult is
 * applied to whichever ApiResult comes out.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.ResponseMessageJson
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

class ChangePasswordApiDataResult(
    private val api: suspend () -> ApiServiceJson<ResponseMessage, ResponseMessageJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
) {
    suspend operator fun invoke(): DataResult<ResponseMessage> {
        return try {
            if (networkConnectionUtil.isConnected()) {
                val apiResult = api()
                ApiResult.ApiSuccess(apiResult.data, null)
            } else {
                // Thrown instead of returned so that the offline case reaches the same catch and
                // handleApiException path as network failures.
                throw NetworkConnectionException()
            }
        } catch (exception: Throwable) {
            handleApiException(
                exception = exception,
                networkConnectionUtil = networkConnectionUtil
            ) {
                ChangePasswordErrorHandler(exception)()
            }
        }.toDataResult()
    }
}
