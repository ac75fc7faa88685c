/*
 * Loads one page of transfer transactions, optionally filtered by coin, time range and transfer
 * type. The call to the repository's remote data source runs inside getDataResultFlow, which
 * returns a Flow of DataResult wrapping a Pagination.
 */
package com.cytario.services.pro.assets.domain.usecase.marginWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.MarginWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction
import com.cytario.services.pro.assets.domain.entity.margin.TransferType
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTransferTransactionsUseCase @Inject constructor(
    private val repository: MarginWalletRepositoryImpl,
) {
    operator fun invoke(
        coin: String?,
        startTime: Long?,
        endTime: Long?,
        transferType: TransferType?,
        page: Int
    ): Flow<DataResult<Pagination<TransferTransaction>>> {
        return getDataResultFlow {
            // The TransferType enum is reduced to its apiValue before the call. A null type stays
            // null through the safe call, and a null coin or time bound is also forwarded
            // unchanged.
            repository.remoteDataSource.getTransferTransactions(
                coin = coin,
                startTime = startTime,
                endTime = endTime,
                transferType = transferType?.apiValue,
                page = page
            )
        }
    }
}
