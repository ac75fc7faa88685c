/*
 * Calls the activation API only when NetworkConnectionUtil reports a connection, and wraps the
 * response data in ApiResult.ApiSuccess. Any throwable goes to handleApiException, with
 * activateUserAccountErrorResult supplied to map error bodies. The resulting ApiResult is then
 * converted to a DataResult.
 */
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

internal suspend fun activateUserAccountDataResult(
    api: suspend () -> ApiServiceJson<Nothing, NothingJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Nothing> {
    val apiResult = try {
        if (networkConnectionUtil.isConnected()) {
            val response = api()
            ApiResult.ApiSuccess(response.data, null)
        } else {
            // Throwing here sends the offline case through the same catch path as failed API
            // calls.
            throw NetworkConnectionException()
        }
    } catch (exception: Throwable) {
        handleApiException(exception, networkConnectionUtil) {
            activateUserAccountErrorResult(exception)
        }
    }
    return apiResult.toDataResult()
}
