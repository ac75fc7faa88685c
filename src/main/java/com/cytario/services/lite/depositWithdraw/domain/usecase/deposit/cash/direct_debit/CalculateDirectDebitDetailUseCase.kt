/*
 * Asks the repository's remote data source to compute direct debit calculation details for a given
 * request, and returns the outcome as a flow of DataResult values.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculation
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculationDetail
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Depends on the concrete repository implementation rather than an interface, and uses only its
 * remoteDataSource property.
 */
class CalculateDirectDebitDetailUseCase @Inject constructor(private val depositWithdrawRepository: DepositWithdrawRepositoryImpl) {
    operator fun invoke(directDebitCalculation: DirectDebitCalculation): Flow<DataResult<DirectDebitCalculationDetail>> =
        getDataResultFlow {
            // The call runs inside the block given to getDataResultFlow, which turns its return
            // value into the emitted DataResult.
            depositWithdrawRepository.remoteDataSource.calculate(directDebitCalculation)
        }
    }
