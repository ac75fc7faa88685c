/*
 * Loads the details needed to add a direct debit contract from the repository's remote data source
 * and returns them as a flow of DataResult values.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractDetails
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetAddDirectDebitContractDetailsUseCase @Inject constructor(private val depositWithdrawRepository: DepositWithdrawRepositoryImpl) {
    /**
     * Takes no arguments, so every invocation builds a new flow around the same remote call.
     */
    operator fun invoke(): Flow<DataResult<DirectDebitContractDetails>> =
        getDataResultFlow {
            depositWithdrawRepository.remoteDataSource.getAddDirectDebitContractDetails()
        }
}
