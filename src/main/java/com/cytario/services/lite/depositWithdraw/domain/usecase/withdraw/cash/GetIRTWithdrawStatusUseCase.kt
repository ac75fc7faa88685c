/*
 * Fetches the IRT cash withdrawal status from the remote data source and returns it as a Flow of
 * DataResult built by getDataResultFlow. It takes no input, so every call makes the same request.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.cash

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawalStatus
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetIRTWithdrawStatusUseCase @Inject constructor(private val depositWithdrawRepository: DepositWithdrawRepositoryImpl) {
    /**
     * Callers run it as useCase() through the invoke operator.
     */
    operator fun invoke(): Flow<DataResult<CashWithdrawalStatus>> =
        getDataResultFlow { depositWithdrawRepository.remoteDataSource.getIrtWithdrawStatus() }
}
