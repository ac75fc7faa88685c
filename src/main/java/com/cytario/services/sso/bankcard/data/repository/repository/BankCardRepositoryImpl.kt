package com.cytario.services.sso.bankcard.data.repository.repository

import com.cytario.services.sso.bankcard.data.source.BankCardRemoteDataSourceImpl
import com.cytario.services.sso.bankcard.domain.repository.BankCardRepository

//TODO: ATTACH TO MODULE
class BankCardRepositoryImpl constructor(
    val bankCardRemoteDataSource: BankCardRemoteDataSourceImpl,
) : BankCardRepository {
}
