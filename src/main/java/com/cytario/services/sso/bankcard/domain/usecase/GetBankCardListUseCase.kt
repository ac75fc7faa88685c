/*
 * Fetches one page of bank cards: invoke forwards only the page number to the repository's
 * remoteDataSource inside getDataResultFlow, giving a Flow<DataResult<Pagination<BankCard>>>.
 */
package com.cytario.services.sso.bankcard.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.bankcard.data.repository.repository.BankCardRepositoryImpl
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBankCardListUseCase @Inject constructor(
    private val bankCardRepository: BankCardRepositoryImpl
) {
    operator fun invoke(page : Int): Flow<DataResult<Pagination<BankCard>>> =
        getDataResultFlow {
            // The call reaches remoteDataSource directly rather than through a repository method,
            // and page is passed on as given.
            bankCardRepository.remoteDataSource.getBankCards(page)
        }

}
