/*
 * Serves portfolio data by forwarding each call to the injected remote data source and returning
 * its DataResult unchanged, with no caching, mapping or error handling of its own. The constructor
 * takes the concrete remote implementation, not the PortfolioRemoteDataSource interface.
 */
package com.cytario.services.portfolio.data.repository.repository

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.portfolio.data.source.PortfolioRemoteDataSourceImpl
import com.cytario.services.portfolio.domain.entity.PortfolioData
import com.cytario.services.portfolio.domain.entity.UserPortfolio
import com.cytario.services.portfolio.domain.entity.WalletAsset
import com.cytario.services.portfolio.domain.repository.PortfolioRepository
import javax.inject.Inject

class PortfolioRepositoryImpl @Inject constructor(
    private val portfolioRemoteDataSource: PortfolioRemoteDataSourceImpl
) : PortfolioRepository {

    /** The portfolio's figures and charts for a duration ("1", "2", "3"), or the server's default when null. */
    suspend fun getPortFolioData(duration: String?): DataResult<PortfolioData> =
        portfolioRemoteDataSource.getPortfolioData(duration)

    /**
     * The page string is handed to the remote source's id parameter as is.
     */
    suspend fun getUserAssets(page: String): DataResult<Pagination<WalletAsset>> =
        portfolioRemoteDataSource.getUserAssets(page)

    /**
     * Takes no arguments, so there is no paging or duration choice for this summary.
     */
    suspend fun getUserPortfolio(): DataResult<UserPortfolio> =
        portfolioRemoteDataSource.getUserPortfolio()
}
