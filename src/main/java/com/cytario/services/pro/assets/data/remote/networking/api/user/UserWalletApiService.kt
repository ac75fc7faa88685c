/*
 * Declares the user wallet's remote calls as suspend functions, and each returns an ApiServiceJson
 * typed with a domain model and its paired JSON model. The calls cover a total-assets snapshot, a
 * paginated transaction history with per-transaction detail, asset listing and details by symbol,
 * and referral commission figures. The paged calls here take a page number but no page size,
 * unlike the margin and overview services.
 */
package com.cytario.services.pro.assets.data.remote.networking.api.user

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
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

interface UserWalletApiService {
    suspend fun getTotalAssets(
        withAssetScattering: Boolean
    ): ApiServiceJson<TotalAssets, TotalAssetsJson>

    /**
     * Every filter except page is nullable, so callers can narrow by date range, group, type,
     * ioType, status and symbol in any combination.
     */
    suspend fun getTransactionHistory(
        page: Int,
        fromDate: Long?,
        toDate: Long?,
        transactionGroup: String?,
        transactionType: String?,
        ioType: String?,
        status: String?,
        symbol: String?,
    ): ApiServiceJson<Pagination<TransactionOverallDetails>, PaginationJson<TransactionOverallDetails, TransactionOverallDetailsJson>>

    suspend fun getTransactionDetail(
        transactionId: String
    ): ApiServiceJson<TransactionDetail, TransactionDetailJson>

    suspend fun getAssetDetails(
        symbol: String
    ): ApiServiceJson<AssetDetails, AssetDetailsJson>

    /**
     * Differs from the overview getAssets: it filters by symbol and an Int? coinType instead of a
     * free-text search, and takes no perPage.
     */
    suspend fun getAssets(
        excludeZeros: Boolean,
        symbol: String?,
        coinType: Int?,
        page: Int
    ): ApiServiceJson<Pagination<Asset>, PaginationJson<Asset, AssetJson>>

    suspend fun getReferralCommission(
    ): ApiServiceJson<ReferralCommission, ReferralCommissionJson>

    /**
     * The one call whose argument is a domain type, InviteType, rather than a primitive or string.
     */
    suspend fun getCommissionStatistics(
        inviteType: InviteType
    ): ApiServiceJson<CommissionStatistics, CommissionStatisticsJson>
}
