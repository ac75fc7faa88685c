/*
 * Fetches one page of bank accounts: invoke passes the page number and includeDefault flag
 * straight to the repository's remoteDataSource inside getDataResultFlow and returns the
 * Flow<DataResult<Pagination<BankIban>>> it builds.
 */
package com.cytario.services.sso.bankcard.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.bankcard.data.repository.repository.BankCardRepositoryImpl
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetBankAccountListUseCase @Inject constructor(
    private val bankCardRepository: BankCardRepositoryImpl
) {
    /**
     * includeDefault defaults to true, so invoke(3) sends the same request as invoke(3, true).
     */
    operator fun invoke(page: Int, includeDefault: Boolean = true): Flow<DataResult<Pagination<BankIban>>> =
        getDataResultFlow {
            bankCardRepository.remoteDataSource.getBankAccounts(page, includeDefault)
        }

}
