/*
 * Exposes the remote data source's IRT deposit status fetch as an invokable use case that takes no
 * arguments.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import javax.inject.Inject

class GetIRTDepositStatusUseCase @Inject constructor(
    private val depositWithdrawRepository: DepositWithdrawRepositoryImpl
) {

    /**
     * Each invoke builds a new getDataResultFlow around one call to that fetch.
     */
    operator fun invoke() = getDataResultFlow {
        depositWithdrawRepository.remoteDataSource.fetchIRTDepositStatus()
    }
}
