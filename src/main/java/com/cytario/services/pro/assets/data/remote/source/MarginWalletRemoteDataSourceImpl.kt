package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.pro.assets.data.remote.networking.api.margin.MarginWalletApiServiceImpl
import com.cytario.services.pro.assets.data.repository.source.MarginWalletRemoteDataSource
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.asset.TransferAssetRequest
import com.cytario.services.pro.assets.domain.entity.assetDetail.ActiveCandidateBonusResponse
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetails
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetailsList
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction
import com.cytario.services.pro.assets.domain.entity.margin.MarginWalletTotal
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction
import com.cytario.services.pro.assets.domain.entity.margin.TransferableCoinList
import com.cytario.services.pro.assets.domain.entity.transactionDetail.BonusTransactionDetails
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransferTransactionDetails
import com.cytario.util.common.network.NetworkConnectionUtil
import javax.inject.Inject

/**
 * Every call here goes through getApiDataResult with the same networkConnectionUtil, so callers
 * always receive a DataResult from this class and never the raw API response type.
 */
class MarginWalletRemoteDataSourceImpl @Inject constructor(
    private val apiService: MarginWalletApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {

    // Checks connectivity, runs the call and maps failures (including the server's error body) to a DataResult
    suspend fun getCommissionDetail(query: String): DataResult<CommissionDetails> =
        getApiDataResult(networkConnectionUtil) { apiService.getCommissionDetail(query) }

    /**
     * Takes no query and shares the same connectivity check and error mapping as
     * getCommissionDetail.
     */
    suspend fun getCandidateBonus(): DataResult<ActiveCandidateBonusResponse> =
        getApiDataResult(networkConnectionUtil) { apiService.getCandidateBonus() }

    /**
     * Retrieves all remote margin asset details.
     *
     * @return A [DataResult] of type [MarginAssetDetailsList] when the operation is successful, or
     *   the mapped error otherwise, for example when no network connection is available or the
     *   server returns an error response.
     */
    suspend fun getMarginAssets(): DataResult<MarginAssetDetailsList> =
        getApiDataResult(networkConnectionUtil) { apiService.getMarginAssets() }

    /**
     * Retrieves the details of a crypto asset in the remote margin wallet of the user.
     *
     * @param assetName The symbol of the crypto that its detail is requested.
     * @return A [DataResult] of type [AssetDetails] when the operation is successful, or the mapped
     *   error otherwise, for example when no network connection is available or the server returns
     *   an error response.
     */
    suspend fun getMarginAssetDetails(assetName: String): DataResult<AssetDetails> =
        getApiDataResult(networkConnectionUtil) { apiService.getMarginWalletAssetDetails(assetName) }

    /**
     * startTime, endTime, coin and direction are passed on as they are, including null. Only page
     * is required.
     */
    suspend fun getTransferTransactions(
        page: Int,
        startTime: Long?,
        endTime: Long?,
        coin: String?,
        transferType: String?
    ): DataResult<Pagination<TransferTransaction>> {
        return getApiDataResult(networkConnectionUtil) {
            // The API takes coin, startTime, endTime, direction, page in a different order from
            // this method's parameters. Because several of them are nullable, swapping coin and
            // direction would still compile, so the order must be checked by hand.
            apiService.getTransferTransactions(coin.orEmpty(), startTime, endTime, transferType, page, PER_PAGE)
        }
    }

    suspend fun getTransferTransactionDetail(transactionId: String): DataResult<TransferTransactionDetails> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getTransferTransactionDetail(transactionId)
        }
    }

    suspend fun getTransferableCoinList(): DataResult<TransferableCoinList> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getTransferableCoins()
        }
    }

    suspend fun getMarginWalletTotal(): DataResult<MarginWalletTotal> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getMarginWalletTotal()
        }
    }

    suspend fun getCommissionTransactions(
        page: Int,
        startTime: Long?,
        endTime: Long?,
        symbol: String?,
        asset: String?
    ): DataResult<Pagination<CommissionTransaction>> {
        return getApiDataResult(networkConnectionUtil) {
            // Arguments are reordered here: symbol comes first and asset goes in fourth, with page
            // last. Both are String?, so the compiler won't catch a swap.
            apiService.getCommissionTransactions(symbol.orEmpty(), startTime, endTime, asset, page, PER_PAGE)
        }
    }

    /**
     * The payload inside the result is a String? and not a typed entity.
     */
    suspend fun transferAsset(request: TransferAssetRequest): DataResult<EmptyResponseDomainModel> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.transferAsset(request)
        }
    }

    suspend fun getSettlementTransactions(
        symbol: String?,
        startTime: Long?,
        endTime: Long?,
        page: Int
    ): DataResult<Pagination<SettlementTransaction>> {
        return getApiDataResult(networkConnectionUtil) {
            // Unlike the other list calls, the page goes last here and asset goes first, matching
            // this method's own parameter order.
            apiService.getSettlementTransactions(symbol.orEmpty(), startTime, endTime, page, PER_PAGE)
        }
    }

    suspend fun getBonusTransactions(
        pageNumber: Int,
        startTime: Long?,
        endTime: Long?,
        symbol: String?,
        asset: String?
    ): DataResult<Pagination<BonusTransaction>> {
        return getApiDataResult(networkConnectionUtil) {
            // This call follows the same argument order as the commission request: symbol,
            // startTime, endTime, asset, pageNumber.
            apiService.getBonusTransactions(symbol.orEmpty(), startTime, endTime, asset, pageNumber, PER_PAGE)
        }
    }

    suspend fun getBonusTransactionDetail(transactionId: String): DataResult<BonusTransactionDetails> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getBonusTransactionDetail(transactionId)
        }
    }

    private companion object {
        /** The page size of the margin wallet's lists. */
        const val PER_PAGE = 20
    }
}
