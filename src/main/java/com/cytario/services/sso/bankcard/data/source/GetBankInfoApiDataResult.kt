/*
 * Fetches bank info through the given api lambda after a connectivity check and converts the
 * outcome into a DataResult, following the same steps as the bank card list wrapper.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.sso.bankcard.data.remote.networking.model.BankInfoMessageJson
import com.cytario.services.sso.bankcard.domain.entity.BankInfoMessage
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getBankInfoApiDataResult(
    api: suspend () -> ApiServiceJson<BankInfoMessage, BankInfoMessageJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<BankInfoMessage> {
    val apiResult = try {
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }

        ApiResult.ApiSuccess(api().data, null)
    } catch (exception: Throwable) {
        // Any Throwable, including the offline exception, goes to handleApiException together with
        // a lambda that maps it through toApiErrorResult.
        exception.handleApiException(networkConnectionUtil) {
            exception.toApiErrorResult()
        }
    }
    return apiResult.toDataResult()
}
