/*
 * Runs a suspend API call behind a connectivity check and turns the outcome into a DataResult. On
 * success only the response data is kept. Any thrown error is handed to handleApiException, with
 * mapGoogleSwitchApiError as its mapping lambda.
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

private suspend fun fetchApiDataResult(
    api: suspend () -> ApiServiceJson<ResponseMessage, ResponseMessageJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<ResponseMessage> = runCatching {
    // Fail before calling the API when there is no network connection.
    if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
    ApiResult.ApiSuccess(data = api().data, null)
}.getOrElse { exception ->
    handleApiException(exception, networkConnectionUtil) { mapGoogleSwitchApiError(exception) }
}.toDataResult()
