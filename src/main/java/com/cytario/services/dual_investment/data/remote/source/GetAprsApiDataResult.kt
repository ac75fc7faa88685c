/*
 * Fetches a page of APRs and turns the outcome into a data result. The request comes in as a
 * suspend lambda, so the network call runs inside the try block and only after the connectivity
 * check. A failure of either step goes to handleApiException with a block that calls
 * getAprsErrorResult. A success keeps only the response payload.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.dual_investment.data.remote.AprsPaginationJson
import com.cytario.services.dual_investment.data.remote.networking.model.AprJson
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.dual_investment.domain.entity.AprsPagination
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

private suspend fun getAprsApiDataResult(
    api: suspend () -> ApiServiceJson<AprsPagination<Apr>, AprsPaginationJson<Apr, AprJson>>,
    networkConnectionUtil: NetworkConnectionUtil,
) = try {
    // An offline device throws here, before any request is sent, so the same catch handles this
    // case and API failures.
    if (!networkConnectionUtil.isNetworkAvailable()) throw NetworkConnectionException()
    val json = api()
    // Only json.data is kept from the response, and the second argument is null.
    ApiResult.ApiSuccess(json.data, null)
} catch (e: Throwable) {
    handleApiException(e, networkConnectionUtil) {
        getAprsErrorResult(e)
    }
}.toDataResult()
