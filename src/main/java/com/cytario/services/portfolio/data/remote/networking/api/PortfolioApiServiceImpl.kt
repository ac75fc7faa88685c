/*
 * Fetches portfolio, asset and wallet records over HTTP with the injected Ktor client, and lets
 * the client decode each response body into an ApiServiceJson wrapper typed by a domain entity and
 * its JSON model. Each method sends one GET, sometimes with a single query parameter, and returns
 * the decoded body. The calls share only the client and can run in any order.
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
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import javax.inject.Inject

class PortfolioApiServiceImpl @Inject constructor(private val httpClient: HttpClient) :
    PortfolioApiService {
    /**
     * Fetch portfolio data for the given duration filter
     */
    override suspend fun getPortfolioData(duration: String?): ApiServiceJson<PortfolioData, PortfolioDataJson> {
        val response = httpClient.get(urlString = PORTFOLIO_DATA) {
            // Ktor's parameter adds nothing when the value is null, so a null duration sends the
            // request with no duration filter.
            parameter("duration", duration)
        }
        // The decode target comes from the declared return type, so the body must fit that wrapper
        // or body() throws.
        return response.body()
    }


    override suspend fun getUserAssets(page: String): ApiServiceJson<Pagination<WalletAsset>, PaginationJson<WalletAsset,WalletAssetJson>> {
        val response = httpClient.get(urlString = USER_ASSETS) {
            // The page value is sent exactly as given, with no parsing or range check here.
            parameter("page", page)
        }
        return response.body()
    }

    override suspend fun getUserPortfolio(): ApiServiceJson<UserPortfolio, UserPortfolioJson> {
        val response = httpClient.get(PORTFOLIO_HOME)
        return response.body()
    }

    override suspend fun getWalletPortfolio(): ApiServiceJson<WalletPortfolio, WalletPortfolioJson> {
        // This path is relative, unlike the other constants, so the final address depends on any
        // default request URL set on the injected client.
        val response = httpClient.get(PORTFOLIO_WALLET)
        return response.body()
    }

    companion object {
        private const val PORTFOLIO_HOME = "https://portfolio.example/api/v2/records/portfolio-home"
        private const val PORTFOLIO_DATA = "https://portfolio.example/api/v2/records"
        private const val USER_ASSETS = "https://portfolio.example/api/v2/records/crypto-assets"
        private const val PORTFOLIO_WALLET = "records/portfolio-wallet"
    }
}
