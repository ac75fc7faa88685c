/*
 * Runs a speech text request and turns its outcome into a DataResult. The request is made only
 * when networkConnectionUtil reports a connection. Any throwable, including the offline case, goes
 * through handleApiException, with mapSpeechTextError as the mapper for HTTP errors.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.SmartAuthorizationSpeechTextJson
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationSpeechText
import com.cytario.util.common.network.NetworkConnectionException

internal suspend fun SSORemoteDataSourceImpl.speechTextApiDataResult(
    api: suspend () -> ApiServiceJson<SmartAuthorizationSpeechText, SmartAuthorizationSpeechTextJson>
): DataResult<SmartAuthorizationSpeechText> {
    val result: ApiResult<SmartAuthorizationSpeechText> = try {
        if (networkConnectionUtil.isConnected()) {
            // Only the envelope's data field is kept from a successful call.
            ApiResult.ApiSuccess(api().data, null)
        } else {
            // Being offline is signalled by throwing, so it takes the same catch path as a failed
            // request.
            throw NetworkConnectionException()
        }
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) { e.mapSpeechTextError() }
    }
    return result.toDataResult()
}
