/*
 * Runs a cancel-order API call and turns the outcome into a DataResult. It checks connectivity
 * first, wraps the response data as ApiSuccess on success, and passes any thrown error to
 * handleApiException with cancelSpotOrderApiError as the mapper.
 */
package com.cytario.services.pro.orders.data.remote.source.spot

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun cancelSpotOrderResult(
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<EmptyResponseDomainModel> = try {
    // The check runs before api is invoked, so an offline device sends no request; the thrown
    // NetworkConnectionException takes the same catch path as call failures.
    if (!networkConnectionUtil.isConnected()) {
        throw NetworkConnectionException()
    }
    val data = api().data
    ApiResult.ApiSuccess(data, null)
} catch (throwable: Throwable) {
    // The lambda receives the original throwable, so cancelSpotOrderApiError can read the HTTP
    // response from it.
    handleApiException(throwable, networkConnectionUtil) {
        cancelSpotOrderApiError(throwable)
    }
}.toDataResult<EmptyResponseDomainModel>()
