package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.BonusTransactionJson
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction

/**
 * Fetches bonus transactions API response
 * @param dataSource The margin wallet remote data source
 * @param assetCode The asset code to filter transactions
 * @param startTime Start time for filtering (optional)
 * @param endTime End time for filtering (optional)
 * @param cursor Cursor for pagination
 * @param pageNumber Page number for pagination
 * @return API service response with paginated bonus transactions
 */
internal suspend fun fetchBonusTransactions(
    dataSource: MarginWalletRemoteDataSourceImpl,
    assetCode: String,
    startTime: Long?,
    endTime: Long?,
    cursor: String,
    pageNumber: Int,
): ApiServiceJson<Pagination<BonusTransaction>, PaginationJson<BonusTransaction, BonusTransactionJson>> {
    // Page size is fixed at 15 whatever the caller asks for, and both cursor and page number are
    // sent together.
    return dataSource.apiService.getBonusTransactions(
        assetCode = assetCode,
        startTime = startTime,
        endTime = endTime,
        cursor = cursor,
        pageNumber = pageNumber,
        pageSize = 15
    )
}
