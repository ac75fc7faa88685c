/*
 * Defines the remote calls for portfolio figures, a page of wallet assets and the user's
 * portfolio, each returning its result wrapped in DataResult.
 */
package com.cytario.services.portfolio.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.portfolio.domain.entity.PortfolioData
import com.cytario.services.portfolio.domain.entity.UserPortfolio
import com.cytario.services.portfolio.domain.entity.WalletAsset

interface PortfolioRemoteDataSource {
    /**
     * A null id is accepted; the repository passes its duration through here.
     */
    suspend fun getPortfolioData(id: String?): DataResult<PortfolioData>

    suspend fun getUserAssets(id: String): DataResult<Pagination<WalletAsset>>

    suspend fun getUserPortfolio(): DataResult<UserPortfolio>
}
