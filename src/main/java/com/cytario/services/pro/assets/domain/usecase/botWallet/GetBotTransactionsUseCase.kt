/*
 * Turns optional search, side and time-range filters plus a page number into one paged bot
 * transaction request, wrapped by getDataResultFlow as a Flow of DataResult.
 */
package com.cytario.services.pro.assets.domain.usecase.botWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.BotWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionSide
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBotTransactionsUseCase @Inject constructor(
    private val repository: BotWalletRepositoryImpl
) {
    operator fun invoke(
        query: String?,
        side: BotTransactionSide?,
        startTime: Long?,
        endTime: Long?,
        page: Int
    ): Flow<DataResult<Pagination<BotTransactionOverallDetails>>> = getDataResultFlow {
        // A null side yields a null sideValue, so the request carries no side value instead of a
        // default.
        val sideValue = side?.value
        // The argument order differs from invoke's: page first, then startTime, endTime, query and
        // the side value.
        repository.remoteDataSource.getTransactions(page, startTime, endTime, query, sideValue)
    }
}
