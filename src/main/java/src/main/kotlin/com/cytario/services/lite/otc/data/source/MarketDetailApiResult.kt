/*
 * Follows the same connectivity-guarded flow as the favorite coin list result, but for market
 * details, and maps failures through getMarketDetailApiError.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.MarketDetailsJson
import com.cytario.services.lite.otc.domain.entity.MarketDetails
import com.cytario.util.common.network.NetworkConnectionException

suspend fun OTCRemoteDataSourceImpl.getMarketDetailApiResult(
    api: suspend () -> ApiServiceJson<MarketDetails, MarketDetailsJson>,
): DataResult<MarketDetails> {
    return try {
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        ApiResult.ApiSuccess(api().data, null)
    } catch (e: Throwable) {
        e.handleApiException(networkConnectionUtil) {
            // This mapper reads the error body and reports a 400 that carries field errors as 422.
            // A missing code becomes -1, and an unreadable body becomes ApiUnknownError.
            getMarketDetailApiError(e)
        }
    }.toDataResult()
}
