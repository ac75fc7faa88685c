/*
 * Looks up MarketInfo for one market symbol through the remote data source and returns the result
 * as a Flow of DataResult.
 */
package com.cytario.services.lite.core.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl
import com.cytario.services.lite.core.domain.entity.MarketInfo
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetProTradeTypeUseCase @Inject constructor(private val liteCoreRepository: LiteCoreRepositoryImpl) {

    /**
     * The symbol reaches getProTradeType unchanged; this class does no checking of it.
     */
    operator fun invoke(symbol: String): Flow<DataResult<MarketInfo>> {
        return getDataResultFlow { liteCoreRepository.remoteDataSource.getProTradeType(symbol) }
    }
}
