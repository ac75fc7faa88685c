/*
 * Binds the dual investment repository interface to an injected remote data source, which callers
 * reach directly through the public api property.
 */
package com.cytario.services.dual_investment.data.repository.repository

import com.cytario.services.dual_investment.data.remote.source.DualInvestmentRemoteDataSourceImpl
import com.cytario.services.dual_investment.domain.repository.DualInvestmentRepository
import javax.inject.Inject

class DualInvestmentRepositoryImpl @Inject constructor(
    val api: DualInvestmentRemoteDataSourceImpl
) : DualInvestmentRepository
