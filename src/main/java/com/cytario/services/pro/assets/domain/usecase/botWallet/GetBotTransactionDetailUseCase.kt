/*
 * Wraps a single bot transaction detail request in getDataResultFlow, so callers collect a Flow of
 * DataResult typed as TransactionDetail.
 */
package com.cytario.services.pro.assets.domain.usecase.botWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.BotWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBotTransactionDetailUseCase @Inject constructor(
    private val repository: BotWalletRepositoryImpl
) {
    operator fun invoke(
        transactionId: String
    ): Flow<DataResult<TransactionDetail>> = getDataResultFlow {
        // Goes through the concrete BotWalletRepositoryImpl's remoteDataSource, since the
        // BotWalletRepository interface declares only the totals lookup.
        repository.remoteDataSource.getTransactionDetail(transactionId)
    }
}
