/*
 * Wraps the remote card transfer info fetch in getDataResultFlow, so callers get it by invoking
 * the use case with no arguments.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.card_to_card

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import javax.inject.Inject

class GetCardTransferInfoUseCase @Inject constructor(
    private val repository: DepositWithdrawRepositoryImpl
) {
    operator fun invoke() = getDataResultFlow {
        repository.remoteDataSource.fetchCardTransferInfo()
    }
}
