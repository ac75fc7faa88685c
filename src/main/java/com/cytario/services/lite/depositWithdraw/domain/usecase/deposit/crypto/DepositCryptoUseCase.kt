/*
 * Submits a crypto deposit request through the repository's remote data source, wrapped in
 * getDataResultFlow.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.crypto

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositC
import javax.inject.Inject

class DepositCryptoUseCase @Inject constructor(
    private val repo: DepositWithdrawRepositoryImpl
) {

    fun deposit(request: DepositC) =
        getDataResultFlow {
            // Calls the data source held by the repository directly rather than a repository
            // method, and forwards the request as given.
            repo.remoteDataSource.depositCrypto(request)
        }

}
