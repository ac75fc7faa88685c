/*
 * Wraps one direct-debit payment so the call can be deferred and then run through the repository's
 * depositApiService by invoking this object.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPayment

class DirectDebitPaymentRequest(
    private val repository: DepositRemoteDataSourceImpl,
    private val payment: DirectDebitPayment
) {
    suspend operator fun invoke() =
        repository.depositApiService.directDebitPayment(payment)
}
