/*
 * Fetches the direct-debit page data through the injected api call and wraps the outcome as a
 * DataResult. Connectivity is checked before the call. A response becomes ApiSuccess carrying its
 * data and status. Any throwable, including the one raised when offline, is handed to
 * handleApiException together with a block that builds the error result from the same throwable.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitPageDataJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPageData
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun DepositRemoteDataSourceImpl.fetchDirectDebitPageData(
    api: suspend () -> ApiLiteJson<DirectDebitPageData, DirectDebitPageDataJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<DirectDebitPageData> {
    return try {
        if (networkConnectionUtil.isConnected()) {
            val response = api.invoke()
            ApiResult.ApiSuccess(
                data = response.data,
                status = response.status
            )
        } else {
            // Thrown so that the offline case takes the same catch path as request failures, not a
            // separate return.
            throw NetworkConnectionException()
        }
    } catch (throwable: Throwable) {
        // The lambda captures the caught throwable so directDebitPageDataApiError can read the
        // response body; when it is called is decided by handleApiException.
        handleApiException(throwable, networkConnectionUtil) {
            directDebitPageDataApiError(throwable)
        }
    }.toDataResult()
}
