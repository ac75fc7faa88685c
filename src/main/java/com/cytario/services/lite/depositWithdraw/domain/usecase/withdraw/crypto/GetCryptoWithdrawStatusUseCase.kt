/*
 * Looks up the status of one crypto withdrawal by its id through the remote data source. The
 * status comes back as a Flow of DataResult wrapping WithdrawStatus.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.crypto

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.WithdrawStatus
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCryptoWithdrawStatusUseCase @Inject constructor(
    private val depositWithdrawRepository: DepositWithdrawRepositoryImpl
) {
    /**
     * withdrawalId is nullable and is passed through as is. A null id reaches
     * getCryptoWithdrawStatus because nothing here guards against it.
     */
    operator fun invoke(withdrawalId: String?): Flow<DataResult<WithdrawStatus>> {
        return getDataResultFlow {
            depositWithdrawRepository.remoteDataSource.getCryptoWithdrawStatus(withdrawalId)
        }
    }
}
