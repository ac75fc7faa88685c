/*
 * Implements the investment wallet repository around an injected remote data source, but declares
 * no members of its own.
 */
package com.cytario.services.pro.assets.data.repository.repository

import com.cytario.services.pro.assets.data.remote.source.InvestmentWalletRemoteDatasourceImpl
import com.cytario.services.pro.assets.domain.repository.InvestmentWalletRepository
import javax.inject.Inject

class InvestmentWalletRepositoryImpl @Inject constructor(
    val remoteDataSource: InvestmentWalletRemoteDatasourceImpl
) : InvestmentWalletRepository{
}
