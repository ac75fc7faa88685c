/*
 * Sends dual-investment requests through an injected Ktor HttpClient and returns each response
 * body as an ApiServiceJson that pairs a domain type with its JSON model. Calls go to one of two
 * base URLs: contract endpoints for coins, terms and APRs, and investment endpoints for profit
 * calculation, creation, listing, filters, count and details. Each method builds one request,
 * optionally adds a single-entry body map or query parameters, then reads the typed body. The
 * methods keep no state of their own beyond the client, so no call order is required, and null
 * paging or filter arguments are left out of the query.
 */
package com.cytario.services.dual_investment.data.remote.networking.api

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.network.setQueryParams
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.dual_investment.data.remote.AprsPaginationJson
import com.cytario.services.dual_investment.data.remote.CoinsPaginationJson
import com.cytario.services.dual_investment.data.remote.InvestmentPaginationJson
import com.cytario.services.dual_investment.data.remote.networking.model.AprJson
import com.cytario.services.dual_investment.data.remote.networking.model.CoinJson
import com.cytario.services.dual_investment.data.remote.networking.model.ContractDetailsJson
import com.cytario.services.dual_investment.data.remote.networking.model.DetailedInvestmentJson
import com.cytario.services.dual_investment.data.remote.networking.model.DetailedInvestmentResponseJson
import com.cytario.services.dual_investment.data.remote.networking.model.FiltersJson
import com.cytario.services.dual_investment.data.remote.networking.model.InvestmentCountJson
import com.cytario.services.dual_investment.data.remote.networking.model.InvestmentResponseJson
import com.cytario.services.dual_investment.data.remote.networking.model.ProfitCalcJson
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.dual_investment.domain.entity.AprsPagination
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.entity.ContractDetails
import com.cytario.services.dual_investment.domain.entity.DetailedInvestment
import com.cytario.services.dual_investment.domain.entity.DetailedInvestmentResponse
import com.cytario.services.dual_investment.domain.entity.Filters
import com.cytario.services.dual_investment.domain.entity.InvestmentCount
import com.cytario.services.dual_investment.domain.entity.InvestmentResponse
import com.cytario.services.dual_investment.domain.entity.ProfitCalc
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

/**
 * Nothing here catches exceptions, so any failure raised by the client or by body() reaches the
 * caller unchanged.
 */
class DualInvestmentApiServiceImpl @Inject constructor(
    private val httpClient: HttpClient
) : DualInvestmentApiService {
    companion object {
        /**
         * getAprs, getCoins and getTerms build their paths from this URL. The other methods use
         * INVESTMENT_BASE_URL.
         */
        private const val CONTRACTS_BASE_URL = "https://investment-api.example/api/v1/contracts"
        private const val INVESTMENT_BASE_URL = "https://investment-api.example/api/v1/investment"
    }

    override suspend fun calculateProfit(
        contractId: Int,
        amount: String
    ): ApiServiceJson<ProfitCalc, ProfitCalcJson> {
        // The amount is sent exactly as given, as a String, so this code does no numeric parsing
        // or rounding. The contract id goes only into the path.
        return httpClient.post("$INVESTMENT_BASE_URL/profit-calc/$contractId") {
            setBody(mapOf("amount" to amount))
        }.body()
    }

    override suspend fun createInvestment(
        contractId: Int,
        amount: String
    ): ApiServiceJson<InvestmentResponse, InvestmentResponseJson> {
        // This uses the same path shape as getInvestmentDetails, INVESTMENT_BASE_URL/{id}. Only
        // the HTTP method, POST here and GET there, tells the two calls apart.
        return httpClient.post("$INVESTMENT_BASE_URL/${contractId}") {
            setBody(mapOf("amount" to amount))
        }.body()
    }

    override suspend fun getAprs(
        contractId: Int,
        type: Int,
        page: Int?,
        perPage: Int?
    ): ApiServiceJson<AprsPagination<Apr>, AprsPaginationJson<Apr, AprJson>> {
        // Parameters without a value are left out of the query
        val params = mapOf(
            "type" to type.toString(),
            "page" to page?.toString(),
            "per_page" to perPage?.toString(),
        ).filterValues { it != null }.mapValues { it.value!! }

        // type is always sent. For example, type=2, page=null and perPage=20 give the query map
        // {type=2, per_page=20}.
        return httpClient.get("$CONTRACTS_BASE_URL/terms/${contractId}/aprs") {
            setQueryParams(params)
        }.body()
    }

    override suspend fun getCoins(
        search: String,
        page: Int?,
        perPage: Int?
    ): ApiServiceJson<Pagination<Coin>, PaginationJson<Coin, CoinJson>> {
        // search is always included, even when it is an empty string, because the filter removes
        // only null values.
        return httpClient.get("$CONTRACTS_BASE_URL/coins") {
            setQueryParams(
                mapOf(
                    "search" to search,
                    "page" to page?.toString(),
                    "per_page" to perPage?.toString(),
                ).filterValues { it != null }.mapValues { it.value!! }
            )
        }.body()
    }

    /**
     * This request takes no query parameters or body, and the whole result comes from the typed
     * body() call.
     */
    override suspend fun getFilters(): ApiServiceJson<Filters, FiltersJson> {
        return httpClient.get("$INVESTMENT_BASE_URL/filters").body()
    }

    override suspend fun getInvestmentCoins(
        search: String,
        page: Int?,
        perPage: Int?
    ): ApiServiceJson<Pagination<Coin>, CoinsPaginationJson<Coin, CoinJson>> {
        // The query is built the same way as in getCoins, but the request goes under the
        // investment URL and is read into CoinsPaginationJson rather than PaginationJson.
        return httpClient.get("$INVESTMENT_BASE_URL/coins") {
            setQueryParams(
                mapOf(
                    "search" to search,
                    "page" to page?.toString(),
                    "per_page" to perPage?.toString(),
                ).filterValues { it != null }.mapValues { it.value!! }
            )
        }.body()
    }

    override suspend fun getInvestmentCount(): ApiServiceJson<InvestmentCount, InvestmentCountJson> {
        return httpClient.get("$INVESTMENT_BASE_URL/count").body()
    }

    override suspend fun getInvestmentDetails(id: Int): ApiServiceJson<DetailedInvestmentResponse, DetailedInvestmentResponseJson> {
        return httpClient.get("$INVESTMENT_BASE_URL/${id}").body()
    }

    override suspend fun getInvestments(
        page: Int?,
        perPage: Int?,
        coinId: Int?,
        status: Int?,
        type: Int?,
        fromDate: Long?,
        toDate: Long?
    ): ApiServiceJson<Pagination<DetailedInvestment>, InvestmentPaginationJson<DetailedInvestment, DetailedInvestmentJson>> {
        // fromDate and toDate are Longs, so the map values are Any?. That is why the values are
        // turned to strings with toString() instead of !!. For example, fromDate=1000 becomes
        // start_date="1000", and a null toDate leaves end_date out.
        return httpClient.get("$INVESTMENT_BASE_URL") {
            setQueryParams(
                mapOf(
                    "page" to page?.toString(),
                    "per_page" to perPage?.toString(),
                    "coin_id" to coinId?.toString(),
                    "status" to status?.toString(),
                    "type" to type?.toString(),
                    "start_date" to fromDate,
                    "end_date" to toDate,
                ).filterValues { it != null }.mapValues { it.value.toString() }
            )
        }.body()
    }

    override suspend fun getTerms(id: Int): ApiServiceJson<ContractDetails, ContractDetailsJson> {
        // Here the id is a coin id placed in the path, and the terms for that coin are read into
        // ContractDetails.
        return httpClient.get("$CONTRACTS_BASE_URL/coins/${id}/terms")
            .body()
    }
}
