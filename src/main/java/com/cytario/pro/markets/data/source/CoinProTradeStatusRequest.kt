/*
 * Binds one symbol to the trade-status endpoint so it can be invoked later without arguments.
 */
package com.cytario.pro.markets.data.source

class CoinProTradeStatusRequest(private val dataSource:MarketsRemoteDataSourceImpl,private val symbol: String) {

    suspend operator fun invoke() = dataSource.marketsApiService.getCoinProTradeStatus(symbol)
}
