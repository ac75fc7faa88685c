/*
 * Fetches one transaction's detail and wraps it in a DataResult, refusing to call the API without
 * a network connection.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail.TransactionDetailJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getTransactionDetailDataResult(
    api: suspend () -> ApiServiceJson<TransactionDetail, TransactionDetailJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<TransactionDetail> {
    return try {
        // When offline, the thrown NetworkConnectionException is caught below with every other
        // failure, so api() is never invoked.
        if (!networkConnectionUtil.checkNetworkConnection())
            throw NetworkConnectionException()
        // Only the payload of the response is kept, with null as the success result's second
        // argument.
        ApiResult.ApiSuccess(api().data, null)
    } catch (throwable: Throwable) {
        handleApiException(
            throwable,
            networkConnectionUtil = networkConnectionUtil,
        ) {
            // Failures here use the detail-specific converter rather than the history one.
            throwable.toTransactionDetailApiError()
        }
    }.toDataResult()
}
