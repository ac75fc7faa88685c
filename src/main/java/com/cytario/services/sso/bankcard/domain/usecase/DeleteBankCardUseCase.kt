/*
 * Turns deleting a bank card by id into a callable use case. The id goes to the remote data
 * source, and the result comes back as a Flow of DataResult<Message> built by getDataResultFlow.
 */
package com.cytario.services.sso.bankcard.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.bankcard.data.repository.repository.BankCardRepositoryImpl
import com.cytario.services.sso.bankcard.domain.entity.Message
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteBankCardUseCase @Inject constructor(bankCardRepository: BankCardRepositoryImpl) {
	private val repository = bankCardRepository
	
	operator fun invoke(cardId: String): Flow<DataResult<Message>> =
		getDataResultFlow {
			// cardId is passed on unchecked, so an empty id still reaches the data source.
			repository.remoteDataSource.deleteBankCard(cardId)
		}
}
