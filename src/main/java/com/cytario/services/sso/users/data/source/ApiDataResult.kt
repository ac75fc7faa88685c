package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun apiDataResult(
    api: suspend () -> ApiServiceJson<Nothing, NothingJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Nothing> {
    return try {
        // The connectivity check runs before the call, so offline requests never reach the API and
        // fail as NetworkConnectionException.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        ApiResult.ApiSuccess(api().data, null)
    } catch (throwable: Throwable) {
        // Every throwable, including the connection exception above, goes through
        // handleApiException, with mapApiError as the fallback.
        throwable.handleApiException(
            networkConnectionNotifier = networkConnectionUtil,
            unknownErrorProvider = { mapApiError(throwable) }
        )
    }.toDataResult()
}
