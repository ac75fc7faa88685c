/*
 * Turns creating a bank account from an IBAN into a callable use case. Invoking it hands the
 * creation data to the remote data source and returns that call, wrapped by getDataResultFlow, as
 * a Flow of DataResult<Message>.
 */
package com.cytario.services.sso.bankcard.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.bankcard.data.repository.repository.BankCardRepositoryImpl
import com.cytario.services.sso.bankcard.domain.entity.BankAccountCreation
import com.cytario.services.sso.bankcard.domain.entity.Message
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CreateCardByIbanUseCase @Inject constructor(bankCardRepository: BankCardRepositoryImpl) {
	private val repository = bankCardRepository
	
	operator fun invoke(ibanCreation: BankAccountCreation): Flow<DataResult<Message>> =
		getDataResultFlow {
			// Calls remoteDataSource directly rather than a method on the repository itself.
			repository.remoteDataSource.createCardByIban(ibanCreation)
		}
}
