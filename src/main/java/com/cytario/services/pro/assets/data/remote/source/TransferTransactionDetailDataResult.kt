/*
 * Fetches the details of one transfer transaction and wraps them as a DataResult, with the same
 * steps as the settlement-transactions source: a connection check, the api call, and a shared
 * catch that maps failures.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail.TransferTransactionDetailsJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransferTransactionDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun transferTransactionDetailDataResult(
    api: suspend () -> ApiServiceJson<TransferTransactionDetails, TransferTransactionDetailsJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<TransferTransactionDetails> = try {
    if (networkConnectionUtil.isConnected()) {

        // Only the mapped data of the response is kept, and any other field of ApiServiceJson is
        // dropped.
        val response: ApiResult<TransferTransactionDetails> = ApiResult.ApiSuccess(
            data = api.invoke().data
        )

        response
    } else {
        throw NetworkConnectionException()
    }
} catch (throwable: Throwable) {
    throwable.handleApiException(networkConnectionUtil = networkConnectionUtil)
    {
        // Fallback handed to handleApiException. It reads the server's error body, or gives
        // ApiUnknownError if that fails.
        throwable.toApiErrorResult<TransferTransactionDetails>()
    }
}.toDataResult()
