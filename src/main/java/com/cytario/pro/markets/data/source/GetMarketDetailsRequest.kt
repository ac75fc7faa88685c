package com.cytario.pro.markets.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.pro.markets.data.remote.networking.model.MarketDetailsJson
import com.cytario.pro.markets.domain.entity.MarketDetails

/**
 * Performs the market details API call.
 */
suspend fun MarketsRemoteDataSourceImpl.getMarketDetailsRequest(
    instrument: String,
    market: String
): ApiServiceJson<MarketDetails, MarketDetailsJson> =
    marketsApiService.getMarketDetails(instrument, market)
