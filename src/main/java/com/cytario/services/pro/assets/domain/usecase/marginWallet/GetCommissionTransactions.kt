/*
 * Queries a page of margin commission transactions from the remote data source by time range,
 * symbol and fee status, inside getDataResultFlow.
 */
package com.cytario.services.pro.assets.domain.usecase.marginWallet

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.MarginWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus
import javax.inject.Inject

class GetCommissionTransactions @Inject constructor(
    private val repository: MarginWalletRepositoryImpl
) {
     operator fun invoke(
        startTime: Long?,
        endTime: Long?,
        symbol: String?,
        status: MarginFeeStatus,
        page: Int,
    ) = getDataResultFlow {
        // Page moves first here; status is non-null, so its value is always sent, while the time
        // and symbol filters may be null.
        repository.remoteDataSource.getCommissionTransactions(
            page,
            startTime,
            endTime,
            symbol,
            status.value
        )
    }
}
