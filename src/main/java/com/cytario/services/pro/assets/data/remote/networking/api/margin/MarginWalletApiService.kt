/*
 * Declares the margin wallet's remote calls as suspend functions, and each returns an
 * ApiServiceJson typed with a domain model and the JSON model paired with it. Snapshot calls take
 * no argument, or only a symbol. Four paginated histories are filtered by a market or coin,
 * optional date bounds and, except for settlements, a type or status. Detail lookups take a string
 * identifier. transferAsset is the only call that takes a request object.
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

interface MarginWalletApiService {
    suspend fun getMarginWalletTotal(): ApiServiceJson<MarginWalletTotal, MarginWalletTotalJson>

    /**
     * Takes a symbol and returns the AssetDetails/AssetDetailsJson pair, the same pair that
     * UserWalletApiService.getAssetDetails returns.
     */
    suspend fun getMarginWalletAssetDetails(symbol: String): ApiServiceJson<AssetDetails, AssetDetailsJson>

    suspend fun getMarginAssets(): ApiServiceJson<MarginAssetDetailsList, MarginAssetDetailsListJson>

    suspend fun getTransferableCoins(): ApiServiceJson<TransferableCoinList, TransferableCoinsListJson>

    /**
     * The reply types are the empty-response pair, so no transfer data comes back in the domain
     * model.
     */
    suspend fun transferAsset(request: TransferAssetRequest): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    /**
     * Filters by market, not coin; only fromDate, toDate and status are nullable, while market,
     * page and perPage must always be passed.
     */
    suspend fun getCommissionTransactions(
        market: String,
        fromDate: Long?,
        toDate: Long?,
        status: String?,
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<CommissionTransaction>, PaginationJson<CommissionTransaction, CommissionTransactionJson>>

    /**
     * Looks up a commission by marginOrderId, whereas the other detail calls take a plain id.
     */
    suspend fun getCommissionDetail(marginOrderId: String): ApiServiceJson<CommissionDetails, CommissionDetailsJson>

    /**
     * Same paging shape as the commission history, but keyed by coin and optionally narrowed by
     * transferType.
     */
    suspend fun getTransferTransactions(
        coin: String,
        fromDate: Long?,
        toDate: Long?,
        transferType: String?,
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<TransferTransaction>, PaginationJson<TransferTransaction, TransferTransactionJson>>

    suspend fun getTransferTransactionDetail(id: String): ApiServiceJson<TransferTransactionDetails, TransferTransactionDetailsJson>

    /**
     * The only history call with no type or status filter: just coin, optional date bounds and
     * paging.
     */
    suspend fun getSettlementTransactions(
        coin: String,
        fromDate: Long?,
        toDate: Long?,
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<SettlementTransaction>, PaginationJson<SettlementTransaction, SettlementTransactionJson>>

    /**
     * Bonus history by coin, optionally narrowed by the nullable type.
     */
    suspend fun getBonusTransactions(
        coin: String,
        fromDate: Long?,
        toDate: Long?,
        type: String?,
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<BonusTransaction>, PaginationJson<BonusTransaction, BonusTransactionJson>>

    suspend fun getBonusTransactionDetail(id: String): ApiServiceJson<BonusTransactionDetails, BonusTransactionDetailsJson>

    /**
     * Takes no arguments and returns ActiveCandidateBonusResponse, a type from the assetDetail
     * packages rather than margin.
     */
    suspend fun getCandidateBonus(): ApiServiceJson<ActiveCandidateBonusResponse, ActiveCandidateBonusResponseJson>
}
