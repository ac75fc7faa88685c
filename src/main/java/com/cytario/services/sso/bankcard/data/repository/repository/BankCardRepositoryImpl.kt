package com.cytario.services.sso.bankcard.data.repository.repository

import com.cytario.services.sso.bankcard.data.source.BankCardRemoteDataSourceImpl
import com.cytario.services.sso.bankcard.domain.repository.BankCardRepository
import javax.inject.Inject

/** The use cases call the remote source through it. */
class BankCardRepositoryImpl @Inject constructor(
    val remoteDataSource: BankCardRemoteDataSourceImpl,
) : BankCardRepository {
}
