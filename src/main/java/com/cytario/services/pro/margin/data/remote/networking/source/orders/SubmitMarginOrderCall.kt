/*
 * Holds one SubmitMarginOrderRequest and passes it unchanged to the data source's
 * apiService.submitMarginOrder when invoked. The raw response it returns is wrapped into a
 * DataResult by submitMarginOrderApiDataResult.
 */
package com.cytario.services.pro.margin.data.remote.networking.source.orders

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.margin.domain.entity.requests.SubmitMarginOrderRequest

internal class SubmitMarginOrderCall(
    private val remoteDataSource: MarginOrdersRemoteDataSourceImpl,
    private val request: SubmitMarginOrderRequest,
) {
    suspend operator fun invoke(): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return remoteDataSource.apiService.submitMarginOrder(
            request = request,
        )
    }
}
