/*
 * Requests the terms for one id through the data source's API service.
 */
package com.cytario.services.dual_investment.data.remote.source

internal suspend fun fetchTerms(
    dataSource: DualInvestmentRemoteDataSourceImpl,
    id: Int,
) = dataSource.apiService.getTerms(id = id)
