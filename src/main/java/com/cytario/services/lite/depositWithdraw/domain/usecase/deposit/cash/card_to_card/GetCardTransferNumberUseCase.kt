/*
 * Passes a CardTransfer to the remote data source to fetch its card transfer number, with the call
 * wrapped by getDataResultFlow.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.card_to_card

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransfer
import javax.inject.Inject

class GetCardTransferNumberUseCase @Inject constructor(
    private val repository: DepositWithdrawRepositoryImpl
) {

    /**
     * The CardTransfer is passed on unchanged, and this use case does no checks of its own on it
     * before the fetch.
     */
    operator fun invoke(cardTransfer: CardTransfer) = getDataResultFlow {
        repository.remoteDataSource.fetchCardTransferNumber(cardTransfer)
    }
}
