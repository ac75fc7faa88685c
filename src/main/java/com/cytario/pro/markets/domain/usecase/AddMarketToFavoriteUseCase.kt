/*
 * Use case that asks the remote data source to add the market given by base and quote coin symbols
 * to favorites, returning the result of getDataResultFlow.
 */
package com.cytario.pro.markets.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.pro.markets.data.repository.MarketsRepositoryImpl
import javax.inject.Inject

class AddMarketToFavoriteUseCase @Inject constructor(private val repository: MarketsRepositoryImpl) {
    operator fun invoke(baseCoinSymbol: String, quoteCoinSymbol: String) =
        getDataResultFlow {
            repository.remoteDataSource.addMarketToFavorite(baseCoinSymbol, quoteCoinSymbol)
        }
}
