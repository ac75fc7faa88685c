/*
 * Performs the SMS-switch API call and converts the result into a DataResult. If the device is
 * offline, a NetworkConnectionException is raised. That exception, like any failure of api(), is
 * passed to handleApiException, which is given enableSmsSwitchApiExceptionResult to build the
 * error result.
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

suspend fun enableSmsSwitchApiDataResult(
    api: suspend () -> ApiServiceJson<ResponseMessage, ResponseMessageJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<ResponseMessage> {
    val result = try {
        // The offline exception is thrown inside the try, so the catch below handles it together
        // with call failures.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        // Only the data part of the wrapper reaches ApiSuccess.
        ApiResult.ApiSuccess(api().data, null)
    } catch (e: Throwable) {
        e.handleApiException(networkConnectionUtil) { enableSmsSwitchApiExceptionResult(e) }
    }
    return result.toDataResult()
}
