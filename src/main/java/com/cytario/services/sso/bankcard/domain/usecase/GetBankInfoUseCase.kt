/*
 * Looks up bank details for a card number: invoke hands the string unchanged to the repository's
 * remoteDataSource inside getDataResultFlow and returns the resulting
 * Flow<DataResult<BankInfoMessage>>.
 */
package com.cytario.services.sso.bankcard.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.bankcard.data.repository.repository.BankCardRepositoryImpl
import com.cytario.services.sso.bankcard.domain.entity.BankInfoMessage
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBankInfoUseCase @Inject constructor(
    private val bankCardRepository: BankCardRepositoryImpl
) {
    operator fun invoke(cardNumber: String): Flow<DataResult<BankInfoMessage>> =
        getDataResultFlow {
            // The card number is neither trimmed nor reformatted here, so any cleanup must happen
            // before invoke.
            bankCardRepository.remoteDataSource.getBankInfo(cardNumber)
        }
}
