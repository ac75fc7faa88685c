/*
 * Fetches the user's portfolio as a Flow of DataResult by wrapping a parameterless repository call
 * in getDataResultFlow.
 */
package com.cytario.services.portfolio.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.portfolio.data.repository.repository.PortfolioRepositoryImpl
import com.cytario.services.portfolio.domain.entity.UserPortfolio
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Injected with the concrete PortfolioRepositoryImpl, so Hilt must be able to construct or provide
 * that class.
 */
@StabilityInferred(parameters = 0)
class GetUserPortfolioUseCase @Inject constructor(
    private val portfolioRepository: PortfolioRepositoryImpl,
) {
    operator fun invoke(): Flow<DataResult<UserPortfolio>> =
        getDataResultFlow {
            portfolioRepository.getUserPortfolio()
        }
}
