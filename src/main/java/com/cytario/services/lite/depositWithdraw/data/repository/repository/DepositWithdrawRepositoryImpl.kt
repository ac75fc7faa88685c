/*
 * Implements the deposit and withdraw repository contract, taking the concrete remote data source
 * through constructor injection and exposing it as a public property, with no other members.
 */
package com.cytario.services.lite.depositWithdraw.data.repository.repository

import com.cytario.services.lite.depositWithdraw.data.source.DepositRemoteDataSourceImpl
import com.cytario.services.lite.depositWithdraw.domain.repository.DepositWithdrawRepository
import javax.inject.Inject

class DepositWithdrawRepositoryImpl @Inject constructor(
    val remoteDataSource: DepositRemoteDataSourceImpl
) : DepositWithdrawRepository {

}
