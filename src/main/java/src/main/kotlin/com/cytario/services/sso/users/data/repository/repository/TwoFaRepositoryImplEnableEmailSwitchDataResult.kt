/*
 * Checks connectivity before running the deferred enable-email call and converts the ApiResult
 * into a DataResult. Any throwable, including the offline exception, is routed through
 * handleApiException, which is given toApiErrorResult as its mapping.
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

internal suspend fun enableEmailSwitchDataResult(
    api: suspend () -> ApiServiceJson<ResponseMessage, ResponseMessageJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<ResponseMessage> {
    return try {
        // If this check fails, api() is never called, and the offline exception is thrown into the
        // catch below.
        if (networkConnectionUtil.isConnected()) ApiResult.ApiSuccess(api().data, null)
        else throw NetworkConnectionException()
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) { toApiErrorResult(e) }
    }.toDataResult()
}
