/*
 * Loads the data for the direct debit page. It takes no arguments and passes the remote data
 * source call to getDataResultFlow, so the result reaches callers as a Flow of DataResult.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPageData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetDirectDebitPageDataUseCase @Inject constructor
(
    val depositWithdrawRepository: DepositWithdrawRepositoryImpl,
) {
    // The operator modifier lets callers run this use case as a plain call, for example useCase().
    operator fun invoke(): Flow<DataResult<DirectDebitPageData>> {
        return getDataResultFlow {
            depositWithdrawRepository.remoteDataSource.getDirectDebitPageData()
        }
    }
}
