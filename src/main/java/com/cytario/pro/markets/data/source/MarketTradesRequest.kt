/*
 * Extension on MarketsRemoteDataSourceImpl that hands the symbol and trade parameter unchanged to
 * marketsApiService.getMarketTrades.
 */
package com.cytario.pro.markets.data.source

internal suspend fun MarketsRemoteDataSourceImpl.requestMarketTrades(
    marketSymbol: String,
    tradeParam: String
) = marketsApiService.getMarketTrades(
    marketSymbol,
    tradeParam
)
