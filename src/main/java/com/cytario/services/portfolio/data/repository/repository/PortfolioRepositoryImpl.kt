package com.cytario.services.portfolio.data.repository.repository

import com.cytario.services.portfolio.data.source.PortfolioRemoteDataSourceImpl
import com.cytario.services.portfolio.domain.repository.PortfolioRepository
import javax.inject.Inject

/**
 * Depends on the concrete data-source class, not the PortfolioRemoteDataSource interface.
 */
class PortfolioRepositoryImpl @Inject constructor(
    private val portfolioRemoteDataSource: PortfolioRemoteDataSourceImpl
) : PortfolioRepository {

}
