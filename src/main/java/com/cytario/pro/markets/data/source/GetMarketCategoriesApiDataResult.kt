package com.cytario.pro.markets.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.pro.markets.data.remote.networking.model.MarketCategoryJson
import com.cytario.pro.markets.domain.entity.MarketCategory
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * Executes a Markets categories API call and maps success/error to [DataResult.Success] or
 * [DataResult.Error] with [Pagination]<[MarketCategory]>. Uses error handling that can read
 * the response body (e.g. error message from JSON).
 */
suspend fun getMarketCategoriesApiDataResult(
    api: suspend () -> ApiServiceJson<Pagination<MarketCategory>, PaginationJson<MarketCategory, MarketCategoryJson>>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Pagination<MarketCategory>> =
    try {
        // The connectivity check runs before the call, so when offline no request is made and the
        // failure goes through the same catch path as any other error.
        if (!networkConnectionUtil.isConnected())
            throw NetworkConnectionException()

        // Any exception from the call or its mapping, including the one thrown above, is caught
        // below and turned into an error result.
        val call = api()
        ApiResult.ApiSuccess(call.domainData, null)
    } catch (t: Throwable) {
        // The error body is parsed only when handleApiException asks for it.
        handleApiException(t, networkConnectionUtil) { parseMarketCategoriesError(t) }
    }.toDataResult()
