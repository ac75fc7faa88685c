/*
 * Marks an item as the default: invoke sends the id and BankAccountType to the repository's
 * remoteDataSource through getDataResultFlow, yielding a Flow<DataResult<DefaultAccount>>.
 */
package com.cytario.services.sso.bankcard.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.bankcard.data.repository.repository.BankCardRepositoryImpl
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.DefaultAccount
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MakeDefaultUseCase @Inject constructor(
    private val bankCardRepository: BankCardRepositoryImpl
) {
    /**
     * cardId and type are forwarded together unchanged, and this class keeps no state between
     * calls.
     */
    operator fun invoke(cardId: String, type: BankAccountType): Flow<DataResult<DefaultAccount>> =
        getDataResultFlow {
            bankCardRepository.remoteDataSource.makeDefault(cardId, type)
        }
}
