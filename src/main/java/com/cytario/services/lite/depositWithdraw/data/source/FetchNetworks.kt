/*
 * Loads Networks through the given api call and returns it as a DataResult. The call runs only
 * when NetworkConnectionUtil reports a connection, and it succeeds as ApiSuccess. Being offline
 * throws, and so does the call itself when it fails. Either throwable reaches handleApiException
 * with networksApiError as the block for building the error result.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun DepositRemoteDataSourceImpl.fetchNetworks(
    api: suspend () -> ApiLiteJson<Networks, *>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Networks> {
    return try {
        if (networkConnectionUtil.isConnected()) {
            // The api parameter's second type argument is a star projection, so any json type is
            // accepted; only data and status are read here.
            val response = api.invoke()
            ApiResult.ApiSuccess(
                data = response.data,
                status = response.status
            )
        } else {
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        handleApiException(throwable, networkConnectionUtil) {
            networksApiError(throwable)
        }
    }.toDataResult()
}
