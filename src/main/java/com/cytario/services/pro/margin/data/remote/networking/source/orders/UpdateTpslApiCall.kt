/*
 * Extension on the margin orders data source that sends a TPSL update for one order through its
 * API service.
 */
package com.cytario.services.pro.margin.data.remote.networking.source.orders

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.margin.domain.entity.requests.UpdateTPSLRequest

internal suspend fun MarginOrdersRemoteDataSourceImpl.updateTpslApiCall(
    orderId: String,
    dto: UpdateTPSLRequest,
): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
    // Nothing is caught here, so any exception from the service reaches the caller.
    return apiService.updateTPSL(orderId, dto)
}
