/*
 * Exposes one portfolio-data fetch as a Flow of DataResult by wrapping the repository call in
 * getDataResultFlow.
 */
package com.cytario.services.portfolio.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.portfolio.data.repository.repository.PortfolioRepositoryImpl
import com.cytario.services.portfolio.domain.entity.PortfolioData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
class GetPortfolioDataUseCase @Inject constructor(
    private val portfolioRepository: PortfolioRepositoryImpl,
) {
    /**
     * The optional input goes to getPortFolioData unchanged, null included; the use case adds no
     * checks of its own.
     */
    operator fun invoke(input: String?): Flow<DataResult<PortfolioData>> =
        getDataResultFlow {
            portfolioRepository.getPortFolioData(input)
        }
}
