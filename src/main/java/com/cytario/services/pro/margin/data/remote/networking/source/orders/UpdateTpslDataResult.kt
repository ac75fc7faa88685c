/*
 * Wraps a TPSL update call in a connectivity check and exception handling. Both success and
 * failure end as a DataResult through toDataResult.
 */
package com.cytario.services.pro.margin.data.remote.networking.source.orders

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun updateTpslDataResult(
    updateApi: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<EmptyResponseDomainModel> {
    return try {
        // When offline, updateApi is never called, and the thrown exception takes the same catch
        // path as API failures.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }

        val result = updateApi()

        ApiResult.ApiSuccess(result.data, null)
    } catch (t: Throwable) {
        // toApiError is passed as the way to build an API error from the throwable.
        t.handleApiException(networkConnectionUtil) { t.toApiError() }
    }.toDataResult()
}
