/*
 * Performs a status request only when networkConnectionUtil reports a connection and wraps the
 * outcome as a DataResult. Every throwable, offline included, is passed to handleApiException,
 * with mapStatusError handling HTTP error responses.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.users.data.remote.networking.model.SmartAuthorizationStatusJson
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationStatus
import com.cytario.util.common.network.NetworkConnectionException

internal suspend fun SSORemoteDataSourceImpl.statusApiDataResult(
    api: suspend () -> ApiServiceJson<SmartAuthorizationStatus, SmartAuthorizationStatusJson>
): DataResult<SmartAuthorizationStatus> {
    val result: ApiResult<SmartAuthorizationStatus> = try {
        if (networkConnectionUtil.isConnected()) {
            // On success, only the envelope's data is passed on.
            ApiResult.ApiSuccess(api().data, null)
        } else {
            // Throwing here lets the offline case reuse the catch path, so it is mapped like any
            // other failure.
            throw NetworkConnectionException()
        }
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) { e.mapStatusError() }
    }
    return result.toDataResult()
}
