/*
 * Stores a high-risk alert item for a base/quote coin pair and warning section by delegating to
 * the local cache of LiteCoreRepositoryImpl.
 */
package com.cytario.services.lite.core.domain.usecase

import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import javax.inject.Inject

class AddHighRiskAlertItemUseCase @Inject constructor(private val liteCoreRepository: LiteCoreRepositoryImpl) {

    /**
     * Suspends until the cache call finishes and returns whatever that call returns.
     */
    suspend operator fun invoke(
        baseCoinSymbol: String,
        quoteCoinSymbol: String,
        section: CoinRiskWarningSection
    ) = liteCoreRepository.localCache.addHighRiskAlertItem(baseCoinSymbol, quoteCoinSymbol, section)
}
