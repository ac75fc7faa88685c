/*
 * Passes a market id, interval and currency unchanged to the service's market detail call, with
 * the return type that getMarketDetailApiResult expects from its api lambda.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.lite.otc.data.remote.networking.model.MarketDetailsJson
import com.cytario.services.lite.otc.domain.entity.MarketDetails

internal suspend fun OTCRemoteDataSourceImpl.requestMarketDetail(
    marketId: String,
    interval: String,
    currency: String
): ApiServiceJson<MarketDetails, MarketDetailsJson> =
    apiService.getMarketDetail(marketId, interval, currency)
