/*
 * Follows the same connectivity check, call and error routing as the investments version, but for
 * contract details, with error bodies decoded by mapTermsError.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.dual_investment.data.remote.networking.model.ContractDetailsJson
import com.cytario.services.dual_investment.domain.entity.ContractDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getTermsApiDataResult(
    api: suspend () -> ApiServiceJson<ContractDetails, ContractDetailsJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<ContractDetails> = try {
    if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
    // The call runs only after the connectivity check passes, and only the response's data is
    // kept.
    ApiResult.ApiSuccess(api().data, null)
} catch (throwable: Throwable) {
    // mapTermsError decodes the error body. For example, a 400 with field errors becomes ApiError
    // code 422, and a body it cannot decode becomes ApiUnknownError.
    handleApiException(throwable, networkConnectionUtil) { mapTermsError(throwable) }
}.toDataResult()
