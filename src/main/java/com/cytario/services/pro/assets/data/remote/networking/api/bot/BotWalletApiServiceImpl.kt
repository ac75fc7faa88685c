/*
 * Sends GET requests through the injected Ktor HttpClient to four endpoints under one bot wallet
 * base path, and decodes each response body into an ApiServiceJson typed with both a domain entity
 * and its JSON model. Each method builds its query string from its arguments. Optional filters are
 * added only when they are non-null or true, so absent values are left out of the request instead
 * of being sent empty. The list endpoints use a fixed page size of 20, and the caller chooses the
 * page number. The client is the only shared state, so the methods can be called in any order.
 */
package com.cytario.services.pro.assets.data.remote.networking.api.bot

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.asset.TotalAssetsJson
import com.cytario.services.pro.assets.data.remote.networking.model.assetDetail.AssetJson
import com.cytario.services.pro.assets.data.remote.networking.model.botWallet.transaction.BotTransactionOverallDetailsJson
import com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail.TransactionDetailJson
import com.cytario.services.pro.assets.domain.entity.asset.TotalAssets
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import javax.inject.Inject

class BotWalletApiServiceImpl @Inject constructor(
    private val client: HttpClient
) : BotWalletApiService {

    suspend fun getBotWalletTotalAssets(
        assetScattering: Boolean
    ): ApiServiceJson<TotalAssets, TotalAssetsJson> {
        return client.get("https://assets.service.example/api/v3/wallet/bot/total") {
            // The flag is sent as "1" only when it is true. When it is false the parameter is
            // omitted entirely rather than sent as "0".
            if (assetScattering) parameter("asset_scattering", "1")
        }.body()
    }


    /**
     * For example, symbol "BTC", all other filters null and page 2 produce a request with the
     * query symbol=BTC&page=2&per_page=20.
     */
    suspend fun getBotTransactions(
        symbol: String?,
        side: String?,
        from: Long?,
        to: Long?,
        page: Int
    ): ApiServiceJson<Pagination<BotTransactionOverallDetails>, PaginationJson<BotTransactionOverallDetails, BotTransactionOverallDetailsJson>> {
        return client.get("https://assets.service.example/api/v3/wallet/bot/transactions") {
            if (symbol != null) parameter("symbol", symbol)
            if (side != null) parameter("side", side)
            if (from != null) parameter("from", from)
            if (to != null) parameter("to", to)
            parameter("page", page)
            parameter("per_page", 20)
        }.body()
    }

    suspend fun getAssets(
        page: Int,
        search: String?
    ): ApiServiceJson<Pagination<Asset>, PaginationJson<Asset, AssetJson>> {
        return client.get("https://assets.service.example/api/v3/wallet/bot/assets") {
            // A null search adds no parameter, but an empty string is still sent as an empty
            // search value.
            search?.let { search ->
                parameter("search", search)
            }
            parameter("page", page)
            parameter("per_page", 20)
        }.body()
    }
    /**
     * The id is placed into the URL path exactly as given, and the request has no query
     * parameters.
     */
    suspend fun getTransactionDetail(id: String): ApiServiceJson<TransactionDetail, TransactionDetailJson> {
        return client.get("https://assets.service.example/api/v3/wallet/bot/transactions/$id").body()
    }

    companion object
}
