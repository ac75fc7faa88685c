package com.cytario.services.dual_investment.data.remote.networking.api

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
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

interface DualInvestmentApiService {
    /**
     * Both calculateProfit and createInvestment key on an Int contract id and send the amount as a
     * String rather than a numeric type.
     */
    suspend fun calculateProfit(
        contractId: Int,
        amount: String
    ): ApiServiceJson<ProfitCalc, ProfitCalcJson>

    suspend fun createInvestment(
        contractId: Int,
        amount: String
    ): ApiServiceJson<InvestmentResponse, InvestmentResponseJson>

    /**
     * The result is AprsPagination rather than the shared Pagination, with its own JSON wrapper.
     */
    suspend fun getAprs(
        contractId: Int,
        type: Int,
        page: Int?,
        perPage: Int?
    ): ApiServiceJson<AprsPagination<Apr>, AprsPaginationJson<Apr, AprJson>>

    /**
     * getCoins and getInvestmentCoins take the same arguments and both yield Pagination of Coin,
     * but they decode through different wrappers, PaginationJson and CoinsPaginationJson.
     */
    suspend fun getCoins(
        search: String,
        page: Int?,
        perPage: Int?
    ): ApiServiceJson<Pagination<Coin>, PaginationJson<Coin, CoinJson>>

    suspend fun getFilters(): ApiServiceJson<Filters, FiltersJson>

    suspend fun getInvestmentCoins(
        search: String,
        page: Int?,
        perPage: Int?
    ): ApiServiceJson<Pagination<Coin>, CoinsPaginationJson<Coin, CoinJson>>

    suspend fun getInvestmentCount(): ApiServiceJson<InvestmentCount, InvestmentCountJson>

    /**
     * Returns a DetailedInvestmentResponse for one id, a different type from the
     * DetailedInvestment items that getInvestments lists.
     */
    suspend fun getInvestmentDetails(id: Int): ApiServiceJson<DetailedInvestmentResponse, DetailedInvestmentResponseJson>

    /**
     * Every filter is nullable, and the date bounds are Long values.
     */
    suspend fun getInvestments(
        page: Int?,
        perPage: Int?,
        coinId: Int?,
        status: Int?,
        type: Int?,
        fromDate: Long?,
        toDate: Long?
    ): ApiServiceJson<Pagination<DetailedInvestment>, InvestmentPaginationJson<DetailedInvestment, DetailedInvestmentJson>>

    /**
     * Takes an Int id and returns ContractDetails, built from a types map and a contract list.
     */
    suspend fun getTerms(id: Int): ApiServiceJson<ContractDetails, ContractDetailsJson>
}
