/*
 * Runs the API call for a ResponseMessage and turns its outcome into a DataResult. A connectivity
 * check comes first. Any throwable, including the offline one, goes to handleApiException, with
 * enableGoogleTwoFaApiExceptionResult as the mapper for that error. On success only the response's
 * data is kept.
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

suspend fun enableGoogleTwoFaApiDataResult(
    api: suspend () -> ApiServiceJson<ResponseMessage, ResponseMessageJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<ResponseMessage> {
    val result = try {
        // Throwing here sends the offline case through the same catch as failures of api().
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        // api() runs only after the connectivity check has passed.
        ApiResult.ApiSuccess(api().data, null)
    } catch (e: Throwable) {
        e.handleApiException(networkConnectionUtil) { enableGoogleTwoFaApiExceptionResult(e) }
    }
    return result.toDataResult()
}
