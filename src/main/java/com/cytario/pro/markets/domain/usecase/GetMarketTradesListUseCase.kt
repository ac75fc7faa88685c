/*
 * Use case that loads the list of trades for the market given by base and quote coin symbols from
 * the remote data source and returns the getDataResultFlow result.
 */
package com.cytario.pro.markets.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.pro.markets.data.repository.MarketsRepositoryImpl
import javax.inject.Inject

class GetMarketTradesListUseCase @Inject constructor(private val marketsRepository: MarketsRepositoryImpl) {
    operator fun invoke(baseCoinSymbol: String, quoteCoinSymbol: String) =
        getDataResultFlow {
            marketsRepository.remoteDataSource.getMarketTradesList(baseCoinSymbol, quoteCoinSymbol)
        }
}
