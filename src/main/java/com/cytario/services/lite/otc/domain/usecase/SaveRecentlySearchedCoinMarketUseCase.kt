/*
 * Saves one coin to the repository's recent-search local store; when local is null, the coin is
 * silently dropped.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class SaveRecentlySearchedCoinMarketUseCase @Inject constructor(private val repository: OTCRepositoryImpl) {
    suspend operator fun invoke(coin: String) {
        repository.local?.saveRecentlySearchedCoin(coin)
    }
}
