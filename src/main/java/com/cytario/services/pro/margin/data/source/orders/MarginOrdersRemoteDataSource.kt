/*
 * Defines the contract for cancelling a margin order; a successful result wraps an empty response
 * model in a DataResult, so it carries no order data.
 */
package com.cytario.services.pro.margin.data.source.orders

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.services.pro.margin.domain.entity.requests.CancelMarginOrderRequest

interface MarginOrdersRemoteDataSource {
    suspend fun cancelMarginOrder(request: CancelMarginOrderRequest): DataResult<EmptyResponseDomainModel>
}
