/*
 * Submits a cash withdrawal to the remote data source and wraps the outcome, a CashWithdrawResult,
 * in a Flow of DataResult built by getDataResultFlow.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.cash

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawRequest
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ProcessCashWithdrawUseCase @Inject constructor(private val depositWithdrawRepository: DepositWithdrawRepositoryImpl) {
    /**
     * The request is passed on unchanged by named argument. Nothing here validates it, so callers
     * or the data source must check it before it is sent.
     */
    operator fun invoke(cashWithdrawRequest: CashWithdrawRequest): Flow<DataResult<CashWithdrawResult>> =
        getDataResultFlow { depositWithdrawRepository.remoteDataSource.processCashWithdraw(cashWithdrawRequest=cashWithdrawRequest) }
}
