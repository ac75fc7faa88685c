/*
 * Fetches the overall withdraw status, which takes no input, by wrapping one remote data source
 * call in getDataResultFlow.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import javax.inject.Inject

class GetOverallWithdrawStatusUseCase @Inject constructor(
    private val depositWithdrawRepository: DepositWithdrawRepositoryImpl
) {

    /**
     * Each call builds a new wrapped result from a fresh block, and this class keeps no cached
     * status.
     */
    fun getOverallStatus() =
        getDataResultFlow {
            depositWithdrawRepository.remoteDataSource.getOverallWithdrawStatus()
        }

}
