/*
 * Fetches one page of transfer transactions for a coin by forwarding the optional time range, the
 * direction and the page number to apiService. It also passes the constant 15 as the final
 * argument.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.margin.TransferTransactionJson
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction

suspend fun MarginWalletRemoteDataSourceImpl.getTransferTransactions(
    coin: String,
    startTime: Long?,
    endTime: Long?,
    direction: String?,
    page: Int,
): ApiServiceJson<Pagination<TransferTransaction>, PaginationJson<TransferTransaction, TransferTransactionJson>> {
    return apiService.getTransferTransactions(
        coin,
        startTime,
        endTime,
        direction,
        page,
        15
    )
}
