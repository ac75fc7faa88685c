/*
 * Use case that fetches details for one market, identified by its base and quote coin symbols,
 * from the remote data source through getDataResultFlow.
 */
package com.cytario.pro.markets.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.pro.markets.data.repository.MarketsRepositoryImpl
import javax.inject.Inject

class GetMarketDetailsUseCase @Inject constructor(private val repository: MarketsRepositoryImpl) {
    operator fun invoke(baseCoinSymbol: String, quoteCoinSymbol: String) =
        getDataResultFlow {
            repository.remoteDataSource.getMarketDetails(baseCoinSymbol, quoteCoinSymbol)
        }
}
