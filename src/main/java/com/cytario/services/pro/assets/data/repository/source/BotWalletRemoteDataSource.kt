/*
 * Declares the bot wallet's suspend remote calls, each returning its result inside DataResult.
 * These calls fetch a page of assets, a page of transactions, the wallet's total assets and one
 * transaction's detail. No call depends on another, so callers may use them in any order.
 */
package com.cytario.services.pro.assets.data.repository.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.asset.TotalAssets
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail

/**
 * The bot wallet's remote calls (the members its implementation overrides).
 */
interface BotWalletRemoteDataSource {
    /**
     * pageNumber picks the page of assets; query is nullable, so callers may omit it.
     */
    suspend fun getAssets(pageNumber: Int, query: String?): DataResult<Pagination<Asset>>
    /**
     * startTime and endTime are nullable Long bounds, and side and query are optional String
     * filters.
     */
    suspend fun getTransactions(page: Int, startTime: Long?, endTime: Long?, query: String?, side: String?): DataResult<Pagination<BotTransactionOverallDetails>>
    suspend fun getBotWalletTotalAssets(refresh: Boolean): DataResult<TotalAssets>
    /**
     * transactionId is a String here, unlike the Int id of the investment wallet's detail call.
     */
    suspend fun getTransactionDetail(transactionId: String): DataResult<TransactionDetail>
}
