/*
 * Fetches coin details and wraps the outcome as a DataResult. A connectivity check runs first, and
 * a successful call is wrapped in ApiSuccess. Any thrown failure, including the offline case, goes
 * to handleApiException, which is given apiErrorResult as the parser for HTTP error responses.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.CoinDetailsJson
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getCoinInformationApiDataResult(
    api: suspend () -> ApiServiceJson<CoinDetails, CoinDetailsJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<CoinDetails> {
    val result = try {
        if (!networkConnectionUtil.isConnected())
            // Thrown rather than returned, so the offline case takes the same catch path as
            // network failures.
            throw NetworkConnectionException()
        val serviceData = api()
        ApiResult.ApiSuccess(
            serviceData.data,
            null,
        )
    } catch (throwable: Throwable) {
        handleApiException(
            throwable = throwable,
            networkConnectionUtil = networkConnectionUtil,
            handleResponseException = {
                apiErrorResult(throwable)
            },
        )
    }
    return toDataResult(result)
}
