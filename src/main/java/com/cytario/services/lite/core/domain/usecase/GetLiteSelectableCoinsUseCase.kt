/*
 * Queries the remote data source for the coins selectable in lite mode, using caller-supplied
 * parameters, and returns a Flow of DataResult holding a CoinList.
 */
package com.cytario.services.lite.core.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl
import com.cytario.services.lite.core.domain.entity.CoinList
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetLiteSelectableCoinsUseCase @Inject constructor(private val liteCoreRepository: LiteCoreRepositoryImpl) {

    /**
     * Because params is a LinkedHashMap, its entries keep their insertion order when passed to
     * getLiteSelectableCoins.
     */
    operator fun invoke(params: LinkedHashMap<String, String>): Flow<DataResult<CoinList>> {
        return getDataResultFlow { liteCoreRepository.remoteDataSource.getLiteSelectableCoins(params) }
    }
}
