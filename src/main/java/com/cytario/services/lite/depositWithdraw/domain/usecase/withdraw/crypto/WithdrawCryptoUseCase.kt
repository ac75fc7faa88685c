/*
 * Sends a crypto withdrawal request, given as WithdrawC, to the remote data source and wraps the
 * call in a Flow of DataResult.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.crypto

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.model.wallet.request.WithdrawC
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class WithdrawCryptoUseCase @Inject constructor(private val repo: DepositWithdrawRepositoryImpl) {
    /**
     * Nothing here is the imported com.cytario.core.domain.model.Nothing, not Kotlin's built-in
     * uninhabited Nothing type.
     */
    operator fun invoke(request: WithdrawC): Flow<DataResult<Nothing>> = getDataResultFlow {
        repo.remoteDataSource.withdrawCrypto(request)
    }
}
