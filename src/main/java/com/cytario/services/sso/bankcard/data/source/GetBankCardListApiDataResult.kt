/*
 * Runs a bank card page request behind a connectivity check and turns its success or failure into
 * a DataResult by way of an intermediate ApiResult.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.bankcard.data.remote.networking.model.BankCardJson
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getBankCardListApiDataResult(
    api: suspend () -> ApiServiceJson<Pagination<BankCard>, PaginationJson<BankCard, BankCardJson>>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<Pagination<BankCard>> {
    val apiResult = try {
        if (!networkConnectionUtil.isConnected()) {
            // Throwing here sends the offline case through the same catch and handler as a failed
            // call.
            throw NetworkConnectionException()
        }

        // The api lambda runs only after the check passes, and only the response's data field is
        // kept.
        ApiResult.ApiSuccess(api().data, null)
    } catch (exception: Throwable) {
        exception.handleApiException(networkConnectionUtil) {
            exception.toApiErrorResult()
        }
    }
    return apiResult.toDataResult()
}
