/*
 * Runs the cancel-contract call behind a connectivity check and turns the outcome into a
 * DataResult. A response becomes ApiSuccess with its data and message. Any throwable goes to
 * handleApiException with mapCancelError as its mapper, and toDataResult converts the resulting
 * ApiResult.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun getCancelDirectDebitContractResult(
    api: suspend () -> ApiLiteJson<Nothing, NothingJson>,
    internetConnectionUtil: NetworkConnectionUtil
): DataResult<Nothing> {
    val result = try {
        when {
            // This check comes before api(), so no request is sent while offline.
            !internetConnectionUtil.isConnected() -> {
                throw NetworkConnectionException()
            }
            else -> {
                val res = api()
                ApiResult.ApiSuccess(data = res.data, message = res.message)
            }
        }
    } catch (throwable: Throwable) {
        throwable.handleApiException(internetConnectionUtil, mapper = { mapCancelError(throwable) })
    }
    return result.toDataResult()
}
