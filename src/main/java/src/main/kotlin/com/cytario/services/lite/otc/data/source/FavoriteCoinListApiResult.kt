/*
 * Runs the favorite coin list call behind a connectivity check and converts the outcome to a
 * DataResult: success wraps the response data, while any throwable goes to handleApiException with
 * an error mapper.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.FavoriteCoinListJson
import com.cytario.services.lite.otc.domain.entity.FavoriteCoinList
import com.cytario.util.common.network.NetworkConnectionException

suspend fun OTCRemoteDataSourceImpl.getFavoriteCoinListApiResult(
    api: suspend () -> ApiServiceJson<FavoriteCoinList, FavoriteCoinListJson>,
): DataResult<FavoriteCoinList> {
    return try {
        // Checking first means api() is never invoked while offline, and the thrown exception
        // reaches the same catch as request failures.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        ApiResult.ApiSuccess(api().data, null)
    } catch (e: Throwable) {
        e.handleApiException(networkConnectionUtil) {
            getFavoriteCoinListApiError(e)
        }
    }.toDataResult()
}
