/*
 * Loads one margin order's detail by id through the orders repository. It is exposed as a flow of
 * DataResult built by getDataResultFlow.
 */
package com.cytario.services.pro.margin.domain.usecase.orders

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.margin.data.repository.orders.MarginOrdersRepositoryImpl
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderDetail
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetMarginOrderDetailUseCase @Inject constructor(
    private val repository: MarginOrdersRepositoryImpl
) {
    operator fun invoke(id: String): Flow<DataResult<MarginOrderDetail>> {
        return getDataResultFlow {
            // The id is forwarded unchanged. Unlike the cancel use case, it cannot be null here.
            repository.getOrderDetail(id)
        }
    }

}
