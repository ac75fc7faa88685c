/*
 * Asks the API to sell all small balances and returns a DataResult<Message>. It follows the same
 * steps as getTradeDetailsResult: a connectivity check, the call, a catch, then a conversion.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.domain.entity.Message
import com.cytario.util.common.network.NetworkConnectionException

internal suspend fun OTCRemoteDataSourceImpl.sellAllSmallBalancesResult(): DataResult<Message> =
    try {
        if (!networkConnectionUtil.isConnected()) throw NetworkConnectionException()
        sellAllSmallBalancesApi().run {
            ApiResult.ApiSuccess(data, null)
        }
    } catch (throwable: Throwable) {
        // Every Throwable lands here, including the NetworkConnectionException thrown above, and
        // apiErrorResult is passed as the handler's lambda.
        throwable.handleApiException(networkConnectionUtil) {
            throwable.apiErrorResult()
        }
    }.toDataResult()
