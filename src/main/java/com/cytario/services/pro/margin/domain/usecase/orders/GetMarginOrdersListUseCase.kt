/*
 * Requests a page of margin orders filtered by side, symbol, time range and status. Typed filter
 * values are turned into the raw values the repository takes. The repository call runs inside
 * getDataResultFlow, which yields a flow of paginated MarginOrder results.
 */
package com.cytario.services.pro.margin.domain.usecase.orders

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.margin.data.repository.orders.MarginOrdersRepositoryImpl
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetMarginOrdersListUseCase @Inject constructor(
    private val repository: MarginOrdersRepositoryImpl
) {
    operator fun invoke(
        side: MarginOrderSide?, /* [Optional] Order side */
        symbol: String?, /* Symbol name */
        startTime: String? = null, /* [Optional] Start time */
        endTime: String? = null, /* [Optional] End time */
        status: MarginOrderStatus?, /* [Optional] Order status */
        pageSize: Int, /* Number of records in response data */
    ): Flow<DataResult<Pagination<MarginOrder>>> {
        return getDataResultFlow {
            // pageSize goes first by position and status is passed by name. For side and status, a
            // null enum stays null, while a set enum sends its value property. For example, side =
            // null gives null, and status set gives status.value. startTime and endTime default to
            // null when the caller omits them.
            repository.getOrdersList(
                pageSize,
                side?.value,
                symbol,
                startTime,
                endTime,
                status = status?.value
            )
        }
    }
}
