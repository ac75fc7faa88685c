/*
 * Looks up a single investment transaction by id, passing the id to the investment wallet
 * repository's remote data source inside a getDataResultFlow block.
 */
package com.cytario.services.pro.assets.domain.usecase.investmentWallet

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.InvestmentWalletRepositoryImpl
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject

@ActivityRetainedScoped
class GetInvestmentTransactionDetailUseCase @Inject constructor(
    private val repository: InvestmentWalletRepositoryImpl,
) {
    /**
     * The id is forwarded exactly as given, and nothing here checks its range or whether it
     * exists.
     */
    operator fun invoke(transactionId: Int) = getDataResultFlow {
        repository.remoteDataSource.getInvestmentTransactionDetail(transactionId)
    }
}
