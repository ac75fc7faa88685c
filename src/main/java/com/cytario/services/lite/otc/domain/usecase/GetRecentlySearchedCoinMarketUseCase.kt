/*
 * Streams recently searched coins from the repository's local store.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetRecentlySearchedCoinMarketUseCase @Inject constructor(private val repository: OTCRepositoryImpl) {
    /**
     * If local is null, the flow emits one empty list and completes.
     */
    operator fun invoke(): Flow<List<String>> = repository.local?.getRecentlySearchedCoin() ?: flowOf(emptyList())
}
