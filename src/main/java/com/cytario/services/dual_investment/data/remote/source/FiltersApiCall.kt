/*
 * Extension on DualInvestmentRemoteDataSourceImpl that forwards the filters request to its
 * apiService and returns the wrapped response unchanged.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.dual_investment.data.remote.networking.model.FiltersJson
import com.cytario.services.dual_investment.domain.entity.Filters

internal suspend inline fun DualInvestmentRemoteDataSourceImpl.getFilters(): ApiServiceJson<Filters, FiltersJson> {
    return apiService.getFilters()
}
