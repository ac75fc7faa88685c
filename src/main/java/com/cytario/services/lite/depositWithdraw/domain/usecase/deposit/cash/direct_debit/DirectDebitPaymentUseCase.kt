/*
 * Sends a direct debit payment through the repository's remote data source and returns the
 * DirectDebitPaymentResult as a flow of DataResult values.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPayment
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResult
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DirectDebitPaymentUseCase @Inject constructor(
    private val repository: DepositWithdrawRepositoryImpl) {
    /**
     * Nothing is validated or transformed here: whatever pay returns becomes the flow's payload,
     * and getDataResultFlow decides how it is wrapped.
     */
    operator fun invoke(directDebitPayment: DirectDebitPayment): Flow<DataResult<DirectDebitPaymentResult>> =
        getDataResultFlow {
            repository.remoteDataSource.pay(directDebitPayment)
        }
    }
