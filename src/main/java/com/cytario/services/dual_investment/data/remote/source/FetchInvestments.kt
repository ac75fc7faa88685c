/*
 * Requests one page of investments from the data source's API service, passing every filter
 * through unchanged.
 */
package com.cytario.services.dual_investment.data.remote.source

/**
 * Page size is fixed at 15 here and cannot be set by callers.
 */
internal suspend fun fetchInvestments(
    dataSource: DualInvestmentRemoteDataSourceImpl,
    page: Int?,
    status: Int?,
    currency: Int?,
    term: Int?,
    fromTimestamp: Long?,
    toTimestamp: Long?,
) = dataSource.apiService.getInvestments(
    page = page,
    perPage = 15,
    status = status,
    currency = currency,
    term = term,
    fromTimestamp = fromTimestamp,
    toTimestamp = toTimestamp,
)
