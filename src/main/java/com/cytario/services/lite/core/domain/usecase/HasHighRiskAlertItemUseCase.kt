/*
 * Checks the local cache for a high-risk alert item matching a base/quote coin pair and warning
 * section.
 */
package com.cytario.services.lite.core.domain.usecase

import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import javax.inject.Inject

class HasHighRiskAlertItemUseCase @Inject constructor(private val liteCoreRepository: LiteCoreRepositoryImpl) {

    /**
     * Suspends for the cache lookup and returns its Boolean directly, so the answer depends only
     * on the local cache and no remote call is made.
     */
    suspend operator fun invoke(
        baseCoinSymbol: String,
        quoteCoinSymbol: String,
        section: CoinRiskWarningSection
    ): Boolean = liteCoreRepository.localCache.hasHighRiskAlertItem(baseCoinSymbol, quoteCoinSymbol, section)
}
