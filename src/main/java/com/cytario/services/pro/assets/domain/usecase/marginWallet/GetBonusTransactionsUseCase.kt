/*
 * Queries one page of bonus transactions from the remote data source, optionally filtered by
 * symbol, time range and bonus type, inside getDataResultFlow.
 */
package com.cytario.services.pro.assets.domain.usecase.marginWallet

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.MarginWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.margin.BonusType
import javax.inject.Inject

class GetBonusTransactionsUseCase @Inject constructor(
    private val repository: MarginWalletRepositoryImpl
) {
     operator fun invoke(
        symbol: String?,
        startTime: Long?,
        endTime: Long?,
        type: BonusType?,
        page: Int,
    ) = getDataResultFlow {
        // Page goes first and symbol fourth here, unlike the order invoke takes them in; a null
        // type sends null rather than a value.
        repository.remoteDataSource.getBonusTransactions(
            page,
            startTime,
            endTime,
            symbol,
            type?.value
        )
    }
}
