package com.cytario.pro.markets.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.pro.markets.data.remote.networking.model.MarketDetailsJson
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * Executes a Markets details API call and maps success/error to [DataResult.Success] or
 * [DataResult.Error] with [MarketDetails]. Uses error handling that can read the response
 * body (e.g. error message from JSON).
 */
suspend fun getMarketDetailsApiDataResult(
    api: suspend () -> ApiServiceJson<MarketDetails, MarketDetailsJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<MarketDetails> =
    try {
        // The offline check throws inside the try so it is mapped like any other failure, and the
        // request is skipped.
        if (!networkConnectionUtil.isConnected())
            throw NetworkConnectionException()

        val call = api()
        ApiResult.ApiSuccess(call.domainData, null)
    } catch (t: Throwable) {
        // parseMarketDetailsError reads the error body; any throwable that carries no parsable
        // response maps to ApiUnknownError.
        handleApiException(t, networkConnectionUtil) { parseMarketDetailsError(t) }
    }.toDataResult()
