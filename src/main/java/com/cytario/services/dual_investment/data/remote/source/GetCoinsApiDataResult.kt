/*
 * Fetches a page of coins and turns the outcome into a data result. A connectivity check runs
 * first, then the lambda request, and a throw from either goes to handleApiException with a block
 * that calls getCoinsErrorResult. The result is then converted with toDataResult.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.dual_investment.data.remote.networking.model.CoinJson
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

private suspend fun getCoinsApiDataResult(
    api: suspend () -> ApiServiceJson<Pagination<Coin>, PaginationJson<Coin, CoinJson>>,
    networkConnectionUtil: NetworkConnectionUtil
) = try {
    // Being offline throws inside the try, so it takes the same path as a failed request.
    if (!networkConnectionUtil.isNetworkAvailable()) throw NetworkConnectionException()
    val json = api()
    // The response wrapper is dropped and only its data payload is passed on.
    ApiResult.ApiSuccess(json.data, null)
} catch (e: Throwable) {
    handleApiException(e, networkConnectionUtil) {
        getCoinsErrorResult(e)
    }
}.toDataResult()
