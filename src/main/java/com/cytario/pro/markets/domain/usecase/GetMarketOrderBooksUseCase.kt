/*
 * Use case that requests the order book of the market named by its base and quote coin symbols
 * from the remote data source, wrapped by getDataResultFlow.
 */
package com.cytario.pro.markets.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.pro.markets.data.repository.MarketsRepositoryImpl
import javax.inject.Inject

class GetMarketOrderBooksUseCase @Inject constructor(private val repository: MarketsRepositoryImpl) {
    operator fun invoke(baseCoinSymbol: String, quoteCoinSymbol: String) =
        getDataResultFlow {
            repository.remoteDataSource.getMarketOrderBooks(baseCoinSymbol, quoteCoinSymbol)
        }
}
