package com.cytario.pro.markets.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.pro.markets.data.repository.MarketsRepositoryImpl

class AddMarketToFavoriteUseCase(private val repository: MarketsRepositoryImpl) {
    /**
     * Calls the remote data source directly, wrapping the result in a flow via getDataResultFlow.
     */
    operator fun invoke(baseCoinSymbol: String, quoteCoinSymbol: String) =
        getDataResultFlow {
            repository.remoteDataSource.addMarketToFavorite(baseCoinSymbol, quoteCoinSymbol)
        }
}
