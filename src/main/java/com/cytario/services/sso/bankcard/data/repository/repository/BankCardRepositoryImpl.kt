package com.cytario.services.sso.bankcard.data.repository.repository

import com.cytario.services.sso.bankcard.data.source.BankCardRemoteDataSourceImpl
import com.cytario.services.sso.bankcard.domain.repository.BankCardRepository
import javax.inject.Inject

//TODO: ATTACH TO MODULE
class BankCardRepositoryImpl @Inject constructor(
    val bankCardRemoteDataSource: BankCardRemoteDataSourceImpl,
) : BankCardRepository {
}
