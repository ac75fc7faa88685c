/*
 * Fetches one page of commission transactions through the data source's apiService, passing the
 * optional symbol, time range and asset filters through unchanged.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.CommissionTransactionJson
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction

suspend fun MarginWalletRemoteDataSourceImpl.getCommissionTransactionsPage(
    symbol: String?,
    startTime: Long?,
    endTime: Long?,
    asset: String?,
    page: Int
): ApiServiceJson<Pagination<CommissionTransaction>, PaginationJson<CommissionTransaction, CommissionTransactionJson>> {
    // Page size is fixed at 15, so callers choose only the page number.
    return apiService.getCommissionTransactions(
        symbol = symbol,
        startTime = startTime,
        endTime = endTime,
        asset = asset,
        page = page,
        pageSize = 15
    )
}
