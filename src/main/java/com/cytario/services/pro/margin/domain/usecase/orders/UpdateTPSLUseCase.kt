/*
 * Updates the take profit and stop loss prices of an existing margin order through the orders
 * repository. The call is wrapped by getDataResultFlow, which yields a flow carrying the empty
 * response model.
 */
package com.cytario.services.pro.margin.domain.usecase.orders

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.margin.data.repository.orders.MarginOrdersRepositoryImpl
import com.cytario.services.pro.margin.domain.entity.requests.UpdateTPSLRequest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateTPSLUseCase @Inject constructor(
    private val repository: MarginOrdersRepositoryImpl,
) {
    operator fun invoke(
        id: String, /* order id */
        takeProfit: String,/* New take profit price */
        stopLoss: String, /* New stop loss price */
    ): Flow<DataResult<EmptyResponseDomainModel>> {
        return getDataResultFlow {
            // Both prices go into the request body as given, with no sanitizeNumber applied here.
            // The order id is passed to the repository as its own argument, outside the body.
            val request = UpdateTPSLRequest(takeProfit, stopLoss)
            repository.updateTpsl(id, request)
        }
    }
}
