/*
 * Requests one page of margin-wallet settlement transactions for a symbol and returns the raw
 * ApiServiceJson, whose type fits the api lambda of SettlementTransactionsDataResult.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.SettlementTransactionJson
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction

internal suspend fun MarginWalletRemoteDataSourceImpl.getSettlementTransactionsPage(
    symbol: String,
    startTime: Long?,
    endTime: Long?,
    page: Int,
): ApiServiceJson<Pagination<SettlementTransaction>, PaginationJson<SettlementTransaction,SettlementTransactionJson>> {
    // Page size is fixed at 15. startTime and endTime are passed through as given, null included.
    return apiService.marginWalletSettlementTransactions(
        symbol = symbol,
        startTime = startTime,
        endTime = endTime,
        page = page,
        pageSize = 15,
    )
}
