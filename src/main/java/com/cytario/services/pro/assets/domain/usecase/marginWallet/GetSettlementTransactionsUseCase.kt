/*
 * Fetches one page of settlement transactions from the remote data source held by the margin
 * wallet repository. The result comes back as a Flow of DataResult wrapping a Pagination.
 */
package com.cytario.services.pro.assets.domain.usecase.marginWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.MarginWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetSettlementTransactionsUseCase @Inject constructor(
    private val repository: MarginWalletRepositoryImpl
) {
    operator fun invoke(
        symbol: String?,
        startTime: Long?,
        endTime: Long?,
        page:Int
    ): Flow<DataResult<Pagination<SettlementTransaction>>> = getDataResultFlow {
        // Symbol and both time bounds are nullable and are forwarded unchanged, so a null reaches
        // the data source as null; only the page number is required.
        repository.remoteDataSource.getSettlementTransactions(
            symbol = symbol,
            startTime = startTime,
            endTime = endTime,
            page = page
        )
    }
}
