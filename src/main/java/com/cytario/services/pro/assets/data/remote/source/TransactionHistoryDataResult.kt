/*
 * Fetches a page of transaction history and wraps it in a DataResult, checking connectivity first
 * and mapping any failure through the history-specific error converter.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.userWallet.transactions.TransactionOverallDetailsJson
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getTransactionHistoryDataResult(
    api: suspend () -> ApiServiceJson<Pagination<TransactionOverallDetails>, PaginationJson<TransactionOverallDetails, TransactionOverallDetailsJson>>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Pagination<TransactionOverallDetails>> {

    return try {
        // The connectivity check comes before api(), so no request is made offline, and the thrown
        // NetworkConnectionException lands in the catch below.
        if (!networkConnectionUtil.checkNetworkConnection())
            throw NetworkConnectionException()
        // Only the data of the paged response is kept, and the second ApiSuccess argument is null.
        ApiResult.ApiSuccess(api().data, null)
    } catch (throwable: Throwable) {
        handleApiException(
            throwable,
            networkConnectionUtil = networkConnectionUtil,
        ) {
            // Supplies toTransactionHistoryApiError as the converter lambda that
            // handleApiException receives.
            throwable.toTransactionHistoryApiError()
        }
    }.toDataResult()
}
