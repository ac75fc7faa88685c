/*
 * Wraps a paged investment request into a DataResult. It checks connectivity, runs the supplied
 * call, and sends any failure through the shared API error handler with an investments-specific
 * mapper.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.ApiResult
import com.cytario.services.dual_investment.data.remote.InvestmentPaginationJson
import com.cytario.services.dual_investment.data.remote.networking.model.DetailedInvestmentJson
import com.cytario.services.dual_investment.domain.entity.DetailedInvestment
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getInvestmentsApiDataResult(
    api: suspend () -> ApiServiceJson<Pagination<DetailedInvestment>, InvestmentPaginationJson<DetailedInvestment, DetailedInvestmentJson>>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<Pagination<DetailedInvestment>> = try {
    // Because this check runs first, no request is made while offline, and the thrown
    // NetworkConnectionException goes to the same catch as request failures.
    if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
    ApiResult.ApiSuccess(api().data, null)
} catch (throwable: Throwable) {
    // Catching Throwable means cancellation also reaches handleApiException, and
    // mapInvestmentsError runs only if that handler invokes the lambda.
    handleApiException(throwable, networkConnectionUtil) { mapInvestmentsError(throwable) }
}.toDataResult()
