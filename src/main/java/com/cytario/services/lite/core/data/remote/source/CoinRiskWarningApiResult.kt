/*
 * Fetches one coin risk warning through the supplied suspend call, checking connectivity first. A
 * success becomes ApiSuccess with data and message. Every throwable, offline included, is passed
 * to handleApiException with toCoinRiskWarningApiError as the mapper, and either outcome is
 * converted with toDataResult.
 */
package com.cytario.services.lite.core.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.core.data.remote.networking.model.CoinRiskWarningJson
import com.cytario.services.lite.core.domain.entity.CoinRiskWarning
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun getCoinRiskWarningApiResult(
    api: suspend () -> ApiLiteJson<CoinRiskWarning, CoinRiskWarningJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<CoinRiskWarning> {
    return try {
        // Throwing here sends the offline case through the same catch block.
        if (!networkConnectionUtil.isNetworkAvailable()) throw NetworkConnectionException()
        val apiJson = api.invoke()
        ApiResult.ApiSuccess(apiJson.data, apiJson.message)
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) { e.toCoinRiskWarningApiError() }
    }.toDataResult()
}
