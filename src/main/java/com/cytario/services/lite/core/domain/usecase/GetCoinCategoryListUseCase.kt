/*
 * Fetches the coin category list from the remote data source of LiteCoreRepositoryImpl and gives
 * it to callers as a Flow of DataResult wrapping a LiteResponseList.
 */
package com.cytario.services.lite.core.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl
import com.cytario.services.lite.core.domain.entity.CoinCategory
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCoinCategoryListUseCase @Inject constructor(private val liteCoreRepository: LiteCoreRepositoryImpl) {

    /**
     * Not suspend: the remote call runs inside the lambda given to getDataResultFlow, so the Flow
     * is returned straight away.
     */
    operator fun invoke(): Flow<DataResult<LiteResponseList<CoinCategory>>> {
        return getDataResultFlow { liteCoreRepository.remoteDataSource.getCoinCategoryList() }
    }
}
