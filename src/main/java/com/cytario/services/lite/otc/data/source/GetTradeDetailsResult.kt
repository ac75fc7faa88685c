/*
 * Fetches one trade's details as a DataResult: it checks connectivity, calls the API and wraps the
 * response data as ApiSuccess, or sends any thrown error through handleApiException, then converts
 * either ApiResult with toDataResult.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.domain.entity.TradeDetails
import com.cytario.util.common.network.NetworkConnectionException

internal suspend fun OTCRemoteDataSourceImpl.getTradeDetailsResult(tradeId: String): DataResult<TradeDetails> =
    try {
        // Being offline throws here, so the catch block handles it like any other failure.
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        tradeDetailsApi(tradeId).run {
            ApiResult.ApiSuccess(data, null)
        }
    } catch (throwable: Throwable) {
        throwable.handleApiException(networkConnectionUtil) {
            throwable.apiErrorResult()
        }
    }.toDataResult()
