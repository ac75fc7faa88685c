/*
 * Cancels a margin order by its id. The id is wrapped in a CancelMarginOrderRequest and sent to
 * the orders repository inside getDataResultFlow, which yields a flow carrying the empty response
 * model.
 */
package com.cytario.services.pro.margin.domain.usecase.orders

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.margin.data.repository.orders.MarginOrdersRepositoryImpl
import com.cytario.services.pro.margin.domain.entity.requests.CancelMarginOrderRequest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CancelMarginOrderUseCase @Inject constructor(
    private val repository: MarginOrdersRepositoryImpl
) {
    operator fun invoke(orderId: String?): Flow<DataResult<EmptyResponseDomainModel>> {
        return getDataResultFlow {
            // The request is built inside the lambda, so a null orderId is passed on as is. No
            // check on it happens here.
            val request = CancelMarginOrderRequest(orderId)
            repository.cancelOrder(request)
        }
    }
}
