/*
 * Calls sellAllSmallBalances on the API service and returns the raw ApiServiceJson, which
 * sellAllSmallBalancesResult then wraps.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.lite.otc.data.remote.networking.model.TradeDetailsJson
import com.cytario.services.lite.otc.domain.entity.TradeDetails

internal suspend fun OTCRemoteDataSourceImpl.tradeDetailsApi(tradeId: String): ApiServiceJson<TradeDetails, TradeDetailsJson> = with(apiService) {
    getTradeDetails(tradeId)
}
