package com.cytario.services.portfolio.data.repository.repository

import com.cytario.services.portfolio.data.source.PortfolioRemoteDataSourceImpl
import com.cytario.services.portfolio.domain.repository.PortfolioRepository

/**
 * Depends on the concrete data-source class, not the PortfolioRemoteDataSource interface.
 */
class PortfolioRepositoryImpl(
    private val portfolioRemoteDataSource: PortfolioRemoteDataSourceImpl
) : PortfolioRepository {

}
