/*
 * Talks to the margin wallet backend over HTTP. It reads totals, per-asset details, asset and
 * transferable-coin lists, paginated commission, transfer, settlement and bonus histories with
 * their single-record details, and the active candidate bonus. It also posts asset transfers. Each
 * method takes an address from the companion object, sends a GET or POST through the injected
 * HttpClient, and decodes the body into an ApiServiceJson typed with both the domain model and its
 * JSON model. The only state is the client, so calls need no particular order.
 */
package com.cytario.services.pro.assets.data.remote.networking.api.margin

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.assetDetail.ActiveCandidateBonusResponseJson
import com.cytario.services.pro.assets.data.remote.networking.model.assetDetail.AssetDetailsJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.BonusTransactionJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.CommissionDetailsJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.CommissionTransactionJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.MarginAssetDetailsListJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.MarginWalletTotalJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.SettlementTransactionJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.TransferTransactionJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.TransferableCoinsListJson
import com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail.BonusTransactionDetailsJson
import com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail.TransferTransactionDetailsJson
import com.cytario.services.pro.assets.domain.entity.asset.TransferAssetRequest
import com.cytario.services.pro.assets.domain.entity.assetDetail.ActiveCandidateBonusResponse
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetails
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetailsList
import com.cytario.services.pro.assets.domain.entity.margin.MarginWalletTotal
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction
import com.cytario.services.pro.assets.domain.entity.margin.TransferableCoinList
import com.cytario.services.pro.assets.domain.entity.transactionDetail.BonusTransactionDetails
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransferTransactionDetails
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import javax.inject.Inject

/**
 * The HttpClient comes from injection, and body() relies on whatever content conversion that
 * client has installed to produce each ApiServiceJson; if it cannot decode the response, the
 * suspend call throws to the caller.
 */
class MarginWalletApiServiceImpl @Inject constructor(private val client: HttpClient) : MarginWalletApiService {
    override suspend fun getMarginWalletTotal(): ApiServiceJson<MarginWalletTotal, MarginWalletTotalJson> {
        // No status check is made in this method, so whatever body the server returns is decoded
        // straight into the wrapper.
        return client.get(GET_MARGIN_WALLET_TOTAL).body()
    }

    override suspend fun getMarginWalletAssetDetails(symbol: String): ApiServiceJson<AssetDetails, AssetDetailsJson> {
        // The symbol is placed into the path as given, so "BTC" requests BASE_URL +
        // "v3/wallet/margin/asset/BTC".
        return client.get(Get_MARGIN_WALLET_ASSET_DETAILS(symbol)).body()
    }

    override suspend fun getMarginAssets(): ApiServiceJson<MarginAssetDetailsList, MarginAssetDetailsListJson> {
        return client.get(Get_MARGIN_ASSETS).body()
    }

    override suspend fun getTransferableCoins(): ApiServiceJson<TransferableCoinList, TransferableCoinsListJson> {
        return client.get(Get_TRANSFERABLE_COINS).body()
    }

    override suspend fun transferAsset(request: TransferAssetRequest): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        // The request is assembled in a builder so the transfer object can be attached with
        // setBody; no content type is set here, so serializing the body depends on the client's
        // configuration.
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url(TRANSFER_ASSET)
            setBody(request)
        }
        // The result is typed as an empty-response wrapper, so callers learn only success or
        // failure, not transfer data.
        return client.post(builder).body()
    }

    override suspend fun getCommissionTransactions(
        market: String,
        fromDate: Long?,
        toDate: Long?,
        status: String?,
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<CommissionTransaction>, PaginationJson<CommissionTransaction, CommissionTransactionJson>> {
        return client.get(GET_COMMISSION_TRANSACTIONS) {
            // mapOf keeps insertion order, so the query lists parameters in this order. Ktor's
            // parameter() skips null values, so unset filters are left out rather than sent empty.
            // For example, market "BTCUSDT", fromDate null, toDate 5000, status null, page 1 and
            // perPage 20 give ?market=BTCUSDT&to_date=5000&page=1&per_page=20.
            mapOf(
                "market" to market,
                "from_date" to fromDate?.toString(),
                "to_date" to toDate?.toString(),
                "status" to status,
                "page" to page.toString(),
                "per_page" to perPage.toString()
            ).forEach { (key, value) -> parameter(key, value) }
        }.body()
    }

    /**
     * The margin order id becomes the last path segment under the commission-transactions list
     * address.
     */
    override suspend fun getCommissionDetail(marginOrderId: String): ApiServiceJson<CommissionDetails, CommissionDetailsJson> {
        return client.get(
            GET_COMMISSION_DETAIL(marginOrderId)
        ).body()
    }

    override suspend fun getTransferTransactions(
        coin: String,
        fromDate: Long?,
        toDate: Long?,
        transferType: String?,
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<TransferTransaction>, PaginationJson<TransferTransaction, TransferTransactionJson>> {
        return client.get(GET_TRANSFER_TRANSACTIONS) {
            // The coin argument is sent under the key coin_symbol and transferType under
            // transfer_type. As with commissions, null dates and a null type drop out of the
            // query.
            mapOf(
                "coin_symbol" to coin,
                "from_date" to fromDate?.toString(),
                "to_date" to toDate?.toString(),
                "transfer_type" to transferType,
                "page" to page.toString(),
                "per_page" to perPage.toString()
            ).forEach { (key, value) -> parameter(key, value) }
        }.body()
    }

    override suspend fun getTransferTransactionDetail(id: String): ApiServiceJson<TransferTransactionDetails, TransferTransactionDetailsJson> {
        // The id is appended to the transfer-transactions list path to address one record.
        return client.get(GET_TRANSFER_TRANSACTION_DETAIL(id)).body()
    }

    override suspend fun getSettlementTransactions(
        coin: String,
        fromDate: Long?,
        toDate: Long?,
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<SettlementTransaction>, PaginationJson<SettlementTransaction, SettlementTransactionJson>> {
        // Settlement history takes no type filter, so only coin, the optional date bounds and
        // paging are sent.
        return client.get(GET_SETTLEMENT_TRANSACTIONS) {
            mapOf(
                "coin_symbol" to coin,
                "from_date" to fromDate?.toString(),
                "to_date" to toDate?.toString(),
                "page" to page.toString(),
                "per_page" to perPage.toString()
            ).forEach { (key, value) -> parameter(key, value) }
        }.body()
    }

    override suspend fun getBonusTransactions(
        coin: String,
        fromDate: Long?,
        toDate: Long?,
        type: String?,
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<BonusTransaction>, PaginationJson<BonusTransaction, BonusTransactionJson>> {
        return client.get(GET_BONUS_TRANSACTIONS) {
            // The type argument is sent as margin_bonus_transaction_type; when it is null, bonus
            // transactions of every type are requested.
            mapOf(
                "coin_symbol" to coin,
                "from_date" to fromDate?.toString(),
                "to_date" to toDate?.toString(),
                "margin_bonus_transaction_type" to type,
                "page" to page.toString(),
                "per_page" to perPage.toString()
            ).forEach { (key, value) -> parameter(key, value) }
        }.body()
    }

    override suspend fun getBonusTransactionDetail(id: String): ApiServiceJson<BonusTransactionDetails, BonusTransactionDetailsJson> {
        // The id is appended to the bonus transactions list path to address a single bonus record.
        return client.get(GET_BONUS_TRANSACTION_DETAIL(id)).body()
    }

    override suspend fun getCandidateBonus(): ApiServiceJson<ActiveCandidateBonusResponse, ActiveCandidateBonusResponseJson> {
        // Takes no arguments and sends no query parameters.
        return client.get(GET_ACTIVE_CANDIDATE_BONUS).body()
    }

    // Endpoint addresses of the margin wallet service
    private companion object {
        /**
         * Every address below is built by joining onto this base, so changing it moves all calls
         * of this service together.
         */
        const val BASE_URL = "https://backend.exchange.example/api/"

        /**
         * Because these are const val, each concatenation is fixed at compile time, which needs
         * BASE_URL to be const too.
         */
        const val GET_MARGIN_WALLET_TOTAL = BASE_URL + "v3/wallet/margin/total"
        const val Get_MARGIN_ASSETS = BASE_URL + "v3/wallet/margin/assets"
        const val Get_TRANSFERABLE_COINS = BASE_URL + "v3/wallet/margin/transferable-coins"
        const val TRANSFER_ASSET = BASE_URL + "v3/wallet/margin/transfer"
        const val GET_COMMISSION_TRANSACTIONS = BASE_URL + "v3/wallet/margin/commission-transactions"
        const val GET_TRANSFER_TRANSACTIONS = BASE_URL + "v3/wallet/margin/transfer-transactions"
        const val GET_SETTLEMENT_TRANSACTIONS = BASE_URL + "v3/wallet/margin/settlement-transactions"
        const val GET_BONUS_TRANSACTIONS = BASE_URL + "v3/wallet/margin/bonus/transactions"
        const val GET_ACTIVE_CANDIDATE_BONUS = BASE_URL + "v3/wallet/margin/bonus/candidate"

        /**
         * Addresses that embed an id are functions rather than constants because a const val
         * cannot take arguments. Each one joins its argument to the base path without any
         * encoding.
         */
        fun Get_MARGIN_WALLET_ASSET_DETAILS(symbol: String): String =
            BASE_URL + "v3/wallet/margin/asset/$symbol"

        /**
         * Shares its prefix with GET_COMMISSION_TRANSACTIONS, adding the order id as a final
         * segment.
         */
        fun GET_COMMISSION_DETAIL(marginOrderId: String): String =
            BASE_URL + "v3/wallet/margin/commission-transactions/$marginOrderId"

        /**
         * Shares its prefix with GET_TRANSFER_TRANSACTIONS, adding the id as a final segment.
         */
        fun GET_TRANSFER_TRANSACTION_DETAIL(id: String): String =
            BASE_URL + "v3/wallet/margin/transfer-transactions/$id"

        /**
         * Shares its prefix with GET_BONUS_TRANSACTIONS, adding the id as a final segment.
         */
        fun GET_BONUS_TRANSACTION_DETAIL(id: String): String =
            BASE_URL + "v3/wallet/margin/bonus/transactions/$id"
    }
}
