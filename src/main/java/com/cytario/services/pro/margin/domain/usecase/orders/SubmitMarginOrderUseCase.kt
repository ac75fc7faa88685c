/*
 * Submits a margin order. The caller's strings are normalised into a SubmitMarginOrderRequest,
 * which is then sent to the orders repository. The request is built when invoke runs. Only the
 * repository call is placed in the getDataResultFlow lambda, which yields a flow carrying the
 * empty response model.
 */
package com.cytario.services.pro.margin.domain.usecase.orders

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.margin.data.repository.orders.MarginOrdersRepositoryImpl
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderType
import com.cytario.services.pro.margin.domain.entity.requests.SubmitMarginOrderRequest
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.sanitizeNumber
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SubmitMarginOrderUseCase @Inject constructor(
    private val repository: MarginOrdersRepositoryImpl
) {
    operator fun invoke(
        baseCoinSymbol: String, /* Minimal symbol of crypto name */
        quoteCoinSymbol: String, /* Minimal symbol of currency name */
        side: MarginOrderSide, /* Order type (buy / sell) */
        price: String, /* Price of position */
        amount: String, /* Value of position (using Currency) */
        takeProfit: String?,
        stopLoss: String?,
        leverage: String
    ): Flow<DataResult<EmptyResponseDomainModel>> {
        // Type is always limit
        val type = MarginOrderType.Limit

        // The request is built outside the flow lambda, so sanitizeNumber runs at invoke time.
        // price, amount and leverage are always sanitized. takeProfit and stopLoss are sanitized
        // only when non-null and otherwise stay null. The side's value goes through orPlaceholder
        // with "-". The request has no type field, so the local Limit value is not sent.
        val request = SubmitMarginOrderRequest(
            baseCoinSymbol = baseCoinSymbol,
            quoteCoinSymbol = quoteCoinSymbol,
            side = side.value.orPlaceholder("-"),
            price = price.sanitizeNumber(),
            amount = amount.sanitizeNumber(),
            leverage = leverage.sanitizeNumber(),
            takeProfit = takeProfit?.sanitizeNumber(),
            stopLoss = stopLoss?.sanitizeNumber()
        )

        return getDataResultFlow {
            // The request is prepared ahead of this call, and only the submit itself happens in
            // the flow.
            repository.submitOrder(request)
        }
    }
}
