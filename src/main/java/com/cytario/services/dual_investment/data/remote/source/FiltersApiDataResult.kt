/*
 * Runs a filters API call behind a connectivity check and turns the outcome into a DataResult. A
 * success carries the response data with no message. Any thrown error, including the
 * missing-connection case, goes to handleApiException with filtersApiErrorResult supplied in a
 * lambda. Both paths are then converted by toDataResult.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.dual_investment.data.remote.networking.model.FiltersJson
import com.cytario.services.dual_investment.domain.entity.Filters
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend inline fun getFiltersDataResult(
    crossinline api: suspend () -> ApiServiceJson<Filters, FiltersJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Filters> {
    val dataResult = try {
        // Checked before api() so that no request is attempted while offline.
        if (!networkConnectionUtil.hasConnection()) {
            throw NetworkConnectionException()
        }
        val result = api()
        ApiResult.ApiSuccess(
            data = result.data,
            msg = null
        )
    } catch (e: Throwable) {
        e.handleApiException(networkConnectionUtil) {
            e.filtersApiErrorResult()
        }
    }.toDataResult()
    return dataResult
}
