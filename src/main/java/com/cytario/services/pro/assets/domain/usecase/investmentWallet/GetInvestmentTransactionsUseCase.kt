/*
 * Fetches one page of investment transactions with optional filters, forwarding every argument in
 * the same order to the remote data source inside a getDataResultFlow block.
 */
package com.cytario.services.pro.assets.domain.usecase.investmentWallet

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.InvestmentWalletRepositoryImpl
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject

@ActivityRetainedScoped
class GetInvestmentTransactionsUseCase @Inject constructor(
    private val repository: InvestmentWalletRepositoryImpl,
) {
    /**
     * Null filters reach the data source as null and are not replaced with defaults here; only
     * pageNumber is required.
     */
    operator fun invoke(
        status: Int?,
        startTime: Long?,
        endTime: Long?,
        symbol: String?,
        pageNumber: Int
    ) = getDataResultFlow {
        repository.remoteDataSource.getInvestmentTransactions(status, startTime, endTime, symbol, pageNumber)
    }
}
