/*
 * Fetches investment wallet data over HTTP through an injected Ktor client: the total balance, a
 * paged and filtered transaction list, and the detail of one transaction. Each suspend method
 * appends a v3 path to a fixed base URL, builds the request with the shared request-builder
 * helpers, issues a GET, and deserializes the body into an ApiServiceJson typed by a domain entity
 * and its JSON model. For the list, every filter is turned into a string, while a null filter
 * stays a null map value. The methods share only the client and the base URL, so they can be
 * called in any order.
 */
package com.cytario.services.pro.assets.data.remote.networking.api.investment

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilder
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilderWithParams
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.investment.InvestmentTransactionJson
import com.cytario.services.pro.assets.data.remote.networking.model.investment.InvestmentWalletTotalJson
import com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail.TransactionDetailJson
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentTransaction
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentWalletTotal
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Inject

/**
 * The interface declares none of these methods, so callers must hold this concrete type to reach
 * them.
 */
class InvestmentWalletApiServiceImpl @Inject constructor(private val client: HttpClient) : InvestmentWalletApiService {
    private companion object {
        /**
         * Every endpoint path is appended directly to this value, so it must keep its trailing
         * slash, giving for example ".../api/v3/wallet/investment/total".
         */
        private const val assetsBaseUrl = "https://assets.wallet-service.example/api/"
    }

    /**
     * Get Investment wallet total balance
     *
     * @return ApiServiceJson containing investment wallet balance details
     */
    suspend fun getInvestmentWalletTotal() = client.get(
        createHttpRequestBuilder(
            url = assetsBaseUrl + "v3/wallet/investment/total"
        )

    ).body<ApiServiceJson<InvestmentWalletTotal, InvestmentWalletTotalJson>>()

    /**
     * get list of investment wallet transactions
     *
     * @param type     transaction type
     * @param fromDate from date
     * @param toDate   to date
     * @param symbol   symbol
     * @param perPage  per page
     * @param page     page
     * @return ApiServiceJson containing a page of transactions
     */
    suspend fun getInvestmentTransactions(
        type: Int?,
        fromDate: Long?,
        toDate: Long?,
        symbol: String?,
        perPage: Int,
        page: Int,
    ) = client.get(

        createHttpRequestBuilderWithParams(
            url = assetsBaseUrl + "v3/wallet/investment/transactions",
            params = mapOf("transaction_type" to type, "from_date" to fromDate, "to_date" to toDate, "symbol" to symbol, "per_page" to perPage, "page" to page).mapValues { it.value?.toString() },
        )


    ).body<ApiServiceJson<Pagination<InvestmentTransaction>, PaginationJson<InvestmentTransaction, InvestmentTransactionJson>>>()

    /**
     * contractId goes straight into the path, so an id of 42 requests ".../transactions/42";
     * unlike the list call, no query parameters are sent.
     */
    suspend fun getInvestmentTransactionDetail(contractId: Int) = client.get(

        createHttpRequestBuilder(
            url = assetsBaseUrl + "v3/wallet/investment/transactions/$contractId"
        )
    ).body<ApiServiceJson<TransactionDetail, TransactionDetailJson>>()
}
