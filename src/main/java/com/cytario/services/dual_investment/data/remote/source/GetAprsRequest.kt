/*
 * Builds a deferred APR request for the data source. Paging and optional time bounds are bound
 * into a suspend lambda, so getAprs runs only when the lambda is invoked, not when it is built.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.dual_investment.data.remote.AprsPaginationJson
import com.cytario.services.dual_investment.data.remote.networking.model.AprJson
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.dual_investment.domain.entity.AprsPagination

/**
 * A null startTime or endTime is passed to getAprs unchanged.
 */
private fun DualInvestmentRemoteDataSourceImpl.getAprsRequest(
    page: Int,
    pageSize: Int,
    startTime: Int?,
    endTime: Int?
): suspend () -> ApiServiceJson<AprsPagination<Apr>, AprsPaginationJson<Apr, AprJson>> =
    {
        apiService.getAprs(
            page,
            pageSize,
            startTime,
            endTime
        )
    }
