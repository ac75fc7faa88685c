/*
 * Loads one page of the user's wallet assets as a Flow of DataResult holding a Pagination, by
 * wrapping the repository call in getDataResultFlow.
 */
package com.cytario.services.portfolio.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.portfolio.data.repository.repository.PortfolioRepositoryImpl
import com.cytario.services.portfolio.domain.entity.WalletAsset
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
class GetUserAssetsUseCase @Inject constructor(
    private val portfolioRepository: PortfolioRepositoryImpl,
) {
    /**
     * page is passed to getUserAssets unchanged; each call requests just that page.
     */
    operator fun invoke(page: String): Flow<DataResult<Pagination<WalletAsset>>> =
        getDataResultFlow {
            portfolioRepository.getUserAssets(page)
        }
}
