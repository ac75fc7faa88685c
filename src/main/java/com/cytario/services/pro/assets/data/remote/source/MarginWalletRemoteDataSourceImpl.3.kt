package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.pro.assets.data.remote.networking.api.margin.MarginWalletApiServiceImpl
import com.cytario.services.pro.assets.data.repository.source.MarginWalletRemoteDataSource
import com.cytario.services.pro.assets.domain.entity.asset.MarginAsset
import com.cytario.services.pro.assets.domain.entity.asset.MarginAssetDetails
import com.cytario.services.pro.assets.domain.entity.asset.MarginWalletBalance
import com.cytario.services.pro.assets.domain.entity.asset.TransferAssetRequest
import com.cytario.services.pro.assets.domain.entity.asset.TransferableAsset
import com.cytario.services.pro.assets.domain.entity.transaction.BonusTransactions
import com.cytario.services.pro.assets.domain.entity.transaction.CommissionTransactions
import com.cytario.services.pro.assets.domain.entity.transaction.SettlementTransactions
import com.cytario.services.pro.assets.domain.entity.transaction.TransferTransactionHistory
import com.cytario.services.pro.assets.domain.entity.transactionDetail.BonusTransactionDetails
import com.cytario.services.pro.assets.domain.entity.transactionDetail.CommissionDetails
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransferTransactionDetails
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * Remote source for the margin wallet. Every call goes through getApiDataResult with
 * networkConnectionUtil, so each result comes back wrapped in a DataResult instead of as a raw API
 * response.
 */
class MarginWalletRemoteDataSourceImpl(
    private val apiService: MarginWalletApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : MarginWalletRemoteDataSource {

    /**
     * startTime, endTime, coin and direction are passed on as they are, including null. Only page
     * is required.
     */
    override suspend fun getTransferTransactions(
        page: Int,
        startTime: Long?,
        endTime: Long?,
        coin: String?,
        direction: String?
    ): DataResult<List<TransferTransactionHistory>?> {
        return getApiDataResult(networkConnectionUtil) {
            // The API takes coin, startTime, endTime, direction, page in a different order from
            // this method's parameters. Because several of them are nullable, swapping coin and
            // direction would still compile, so the order must be checked by hand.
            apiService.getTransferTransactionsRequest(coin,startTime,endTime,direction,page)
        }
    }

    override suspend fun getTransferTransactionDetail(transactionId: String): DataResult<TransferTransactionDetails?> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getTransferTransactionDetail(transactionId)
        }
    }

    override suspend fun getTransferableCoinList(): DataResult<List<TransferableAsset>?> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getTransferableCoins()
        }
    }

    override suspend fun getMarginWalletTotal(): DataResult<MarginWalletBalance?> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getMarginWalletTotal()
        }
    }

    override suspend fun getMarginAssets(): DataResult<List<MarginAsset>?> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getMarginAssets()
        }
    }


    override suspend fun getCommissionDetail(referralCode: String): DataResult<CommissionDetails?> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getCommissionDetail(referralCode)
        }
    }

    override suspend fun getCommissionTransactions(
        page: Int,
        startTime: Long?,
        endTime: Long?,
        symbol: String?,
        asset: String?
    ): DataResult<List<CommissionTransactions>?> {
        return getApiDataResult(networkConnectionUtil) {
            // Arguments are reordered here: symbol comes first and asset goes in fourth, with page
            // last. Both are String?, so the compiler won't catch a swap.
            apiService.getCommissionTransactionsRequest(symbol,startTime,endTime,asset,page)
        }
    }

    /**
     * The payload inside the result is a String? and not a typed entity.
     */
    override suspend fun transferAsset(request: TransferAssetRequest): DataResult<String?> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.transferAsset(request)
        }
    }

    override suspend fun getMarginAssetDetails(asset: String): DataResult<MarginAssetDetails?> {
        return getApiDataResult(networkConnectionUtil) {
            // The API method name differs from this one, but the asset string is passed on
            // unchanged.
            apiService.getMarginWalletAssetDetails(asset)
        }
    }

    override suspend fun getSettlementTransactions(
        asset: String?,
        startTime: Long?,
        endTime: Long?,
        pageNumber: Int
    ): DataResult<List<SettlementTransactions>?> {
        return getApiDataResult(networkConnectionUtil) {
            // Unlike the other list calls, the page goes last here and asset goes first, matching
            // this method's own parameter order.
            apiService.getSettlementTransactions(asset,startTime,endTime,pageNumber)
        }
    }

    override suspend fun getCandidateBonus(): DataResult<String?> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getCandidateBonus()
        }
    }

    override suspend fun getBonusTransactions(
        pageNumber: Int,
        startTime: Long?,
        endTime: Long?,
        symbol: String?,
        asset: String?
    ): DataResult<List<BonusTransactions>?> {
        return getApiDataResult(networkConnectionUtil) {
            // This call follows the same argument order as the commission request: symbol,
            // startTime, endTime, asset, pageNumber.
            apiService.getBonusTransactionsRequest(symbol,startTime,endTime,asset,pageNumber)
        }
    }

    override suspend fun getBonusTransactionDetail(transactionId: String): DataResult<BonusTransactionDetails?> {
        return getApiDataResult(networkConnectionUtil) {
            apiService.getBonusTransactionDetail(transactionId)
        }
    }

}
