/*
 * Requests the investment wallet total from the repository's remote data source, wrapping the call
 * in getDataResultFlow; it takes no arguments.
 */
package com.cytario.services.pro.assets.domain.usecase.investmentWallet

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.InvestmentWalletRepositoryImpl
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject

/**
 * Hilt keeps one instance per activity-retained component, so it survives configuration changes.
 */
@ActivityRetainedScoped
class GetInvestmentWalletTotalUseCase @Inject constructor(
    private val repository: InvestmentWalletRepositoryImpl,
) {
    operator fun invoke() = getDataResultFlow {
        repository.remoteDataSource.getInvestmentWalletTotal()
    }
}
