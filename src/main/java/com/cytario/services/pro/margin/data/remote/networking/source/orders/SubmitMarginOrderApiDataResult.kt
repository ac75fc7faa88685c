/*
 * Sends an order-submission request and turns the outcome into a DataResult holding
 * EmptyResponseDomainModel. It follows the same steps as the list-fetching function: check
 * connectivity, run the supplied lambda, wrap its data in ApiSuccess, and route any Throwable
 * through handleApiException with toApiError.
 */
package com.cytario.services.pro.margin.data.remote.networking.source.orders

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun submitMarginOrderApiDataResult(
    api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<EmptyResponseDomainModel> {
    val result = try {
        if (networkConnectionUtil.isNetworkConnected()) {
            // Only the data property of the response is passed into ApiSuccess.
            val responseBody = api().data
            ApiResult.ApiSuccess(value = responseBody)
        } else throw NetworkConnectionException()
    } catch (e: Throwable) {
        handleApiException(e, networkConnectionUtil) { e.toApiError() }
    }

    return toDataResult(data = result)
}
