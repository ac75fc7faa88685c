/*
 * Fetches a user's wallet totals, transaction history, transaction and asset details, asset lists
 * and referral commission data over HTTP through an injected Ktor client. Each method sends one
 * GET request to a path under a fixed base URL and reads the response body as an ApiServiceJson
 * typed by a domain entity and its JSON model. The methods share no state besides the client and
 * the companion constants, so they can be called in any order. The two paginated endpoints send
 * the caller's page number together with a fixed page size of 20.
 */
package com.cytario.services.pro.assets.data.remote.networking.api.user

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.network.setQueryParams
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.CommissionStatisticsJson
import com.cytario.services.pro.assets.data.remote.networking.model.asset.TotalAssetsJson
import com.cytario.services.pro.assets.data.remote.networking.model.assetDetail.AssetDetailsJson
import com.cytario.services.pro.assets.data.remote.networking.model.assetDetail.AssetJson
import com.cytario.services.pro.assets.data.remote.networking.model.referral.ReferralCommissionJson
import com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail.TransactionDetailJson
import com.cytario.services.pro.assets.data.remote.networking.model.userWallet.transactions.TransactionOverallDetailsJson
import com.cytario.services.pro.assets.domain.entity.CommissionStatistics
import com.cytario.services.pro.assets.domain.entity.InviteType
import com.cytario.services.pro.assets.domain.entity.asset.TotalAssets
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.pro.assets.domain.entity.referral.ReferralCommission
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import javax.inject.Inject

class UserWalletApiServiceImpl @Inject constructor(
    private val client: HttpClient
) : UserWalletApiService {
    override suspend fun getTotalAssets(
        withAssetScattering: Boolean
    ): ApiServiceJson<TotalAssets, TotalAssetsJson> {

        return client.get {
            url("$BASE_URL/api/v3/wallet/user/total")
            // The asset_scattering flag is sent only when true. When false the parameter is left
            // out entirely rather than sent as 0.
            if (withAssetScattering) {
                parameter("asset_scattering", "1")
            }
        }.body()
    }

    override suspend fun getTransactionHistory(
        page: Int,
        fromDate: Long?,
        toDate: Long?,
        transactionGroup: String?,
        transactionType: String?,
        ioType: String?,
        status: String?,
        symbol: String?,
    ): ApiServiceJson<Pagination<TransactionOverallDetails>, PaginationJson<TransactionOverallDetails, TransactionOverallDetailsJson>> {
        // Every filter is put into the map, including null ones, so setQueryParams decides how
        // null entries reach the URL. per_page is stored as the string "20" here, while getAssets
        // passes the Int constant.
        val queryParams = buildMap<String, Any?> {
            put("transaction_group", transactionGroup)
            put("transaction_type", transactionType)
            put("from_date", fromDate)
            put("to_date", toDate)
            put("symbol", symbol)
            put("io_type", ioType)
            put("status", status)
            put("page", page)
            put("per_page", "$PER_PAGE")
        }
        return client.get {
            url("$BASE_URL/api/v3/wallet/user/transactions")
            setQueryParams(queryParams)
        }.body()
    }

    override suspend fun getTransactionDetail(
        transactionId: String
    ): ApiServiceJson<TransactionDetail, TransactionDetailJson> {

        return client.get {
            // transactionId is placed into the path exactly as given. This method does no escaping
            // of its own.
            url("$BASE_URL/api/v3/wallet/user/transactions/$transactionId")
        }.body()
    }


    /**
     * The asset symbol becomes a path segment here. In getAssets, by contrast, a symbol is sent as
     * the search query parameter.
     */
    override suspend fun getAssetDetails(
        symbol: String
    ): ApiServiceJson<AssetDetails, AssetDetailsJson> {
        return client.get {
            url("$BASE_URL/api/v3/wallet/user/asset/$symbol")
        }.body()
    }

    override suspend fun getAssets(
        excludeZeros: Boolean,
        symbol: String?,
        coinType: Int?,
        page: Int
    ): ApiServiceJson<Pagination<Asset>, PaginationJson<Asset, AssetJson>> {

        return client.get {
            url("$BASE_URL/api/v3/wallet/user/assets")
            // Optional filters are added only when set. For example, excludeZeros=true,
            // symbol="BTC", coinType=null and page=2 produce exclude_zeros=1, search=BTC, page=2
            // and per_page=20, with no coin_type.
            if (excludeZeros) {
                parameter("exclude_zeros", "1")
            }
            symbol?.let {
                parameter("search", it)
            }
            coinType?.let {
                parameter("coin_type", it)
            }
            parameter("page", page)
            parameter("per_page", PER_PAGE)
        }.body()
    }

    /**
     * Takes no arguments and sends no query parameters, so the response depends only on the
     * endpoint and the client's own configuration.
     */
    override suspend fun getReferralCommission(
    ): ApiServiceJson<ReferralCommission, ReferralCommissionJson> {
        return client.get {
            url("$BASE_URL/api/v3/commissions/referral")
        }.body()
    }

    override suspend fun getCommissionStatistics(
        inviteType: InviteType
    ): ApiServiceJson<CommissionStatistics, CommissionStatisticsJson> {
        val queryParams = buildMap<String, Any?> {
            // The invite type is sent as its index property rather than its name, so the order or
            // indices of InviteType must match what the server expects.
            put("invite_type", inviteType.index)
        }
        return client.get {
            url("$BASE_URL/api/v3/commissions/statistics")
            setQueryParams(queryParams)
        }.body()
    }

    companion object {

        /**
         * Prefix shared by every request in this class, including the commission endpoints outside
         * the wallet path.
         */
        private const val BASE_URL = "https://assets.exchange.example"

        /**
         * Page size for both paginated requests; changing it affects transaction history and asset
         * lists together.
         */
        private const val PER_PAGE = 20

    }
}
