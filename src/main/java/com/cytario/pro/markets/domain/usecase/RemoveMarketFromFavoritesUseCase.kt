/*
 * Asks the repository's remote data source to remove one market, identified by its base and quote
 * coin symbols, from favorites. The call is wrapped in a DataResult Flow whose payload type is the
 * core Nothing model.
 */
package com.cytario.pro.markets.domain.usecase

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.pro.markets.data.repository.MarketsRepositoryImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RemoveMarketFromFavoritesUseCase @Inject constructor(
    private val repository: MarketsRepositoryImpl
) {
    fun removeMarketFromFavorites(
        baseCoinSymbol: String,
        quoteCoinSymbol: String
    ): Flow<DataResult<Nothing>> {
        return getDataResultFlow {
            repository.remoteDataSource.removeMarketFromFavorites(baseCoinSymbol, quoteCoinSymbol)
        }
    }
}
