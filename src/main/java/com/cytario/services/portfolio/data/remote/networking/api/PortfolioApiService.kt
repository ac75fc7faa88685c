/*
 * Declares the portfolio network calls. Each suspends and returns an ApiServiceJson that pairs a
 * domain type with the JSON type it is decoded from. For example, getUserPortfolio pairs
 * UserPortfolio with UserPortfolioJson.
 */
package com.cytario.services.portfolio.data.remote.networking.api

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.portfolio.data.remote.networking.model.PortfolioDataJson
import com.cytario.services.portfolio.data.remote.networking.model.UserPortfolioJson
import com.cytario.services.portfolio.data.remote.networking.model.WalletAssetJson
import com.cytario.services.portfolio.data.remote.networking.model.WalletPortfolioJson
import com.cytario.services.portfolio.domain.entity.PortfolioData
import com.cytario.services.portfolio.domain.entity.UserPortfolio
import com.cytario.services.portfolio.domain.entity.WalletAsset
import com.cytario.services.portfolio.domain.entity.WalletPortfolio

/** The portfolio service's calls, as PortfolioApiServiceImpl makes them. */
interface PortfolioApiService {
    /**
     * duration is nullable and is passed on as given.
     */
    suspend fun getPortfolioData(duration: String?): ApiServiceJson<PortfolioData, PortfolioDataJson>

    /**
     * page is a String, not an Int. The result is paged: a PaginationJson of WalletAssetJson is
     * decoded into a Pagination of WalletAsset.
     */
    suspend fun getUserAssets(page: String): ApiServiceJson<Pagination<WalletAsset>, PaginationJson<WalletAsset, WalletAssetJson>>

    suspend fun getUserPortfolio(): ApiServiceJson<UserPortfolio, UserPortfolioJson>

    suspend fun getWalletPortfolio(): ApiServiceJson<WalletPortfolio, WalletPortfolioJson>
}
