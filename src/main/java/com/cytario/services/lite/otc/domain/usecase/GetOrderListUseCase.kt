/*
 * Fetches a page of orders from the repository API, passing every filter straight through inside
 * getDataResultFlow.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import javax.inject.Inject

class GetOrderListUseCase @Inject constructor(private val repository: OTCRepositoryImpl) {
    /**
     * Null filters are forwarded as null; page and perPage are strings, and perPage defaults to
     * "15" when omitted.
     */
    operator fun invoke(
        type: OTCOrderType?,
        startDate: String?,
        endDate: String?,
        keyword: String?,
        status: OTCOrderStatus?,
        page: String,
        perPage: String = "15",
    ) = getDataResultFlow {
        repository.api.getOrderList(type, startDate, endDate, keyword, status, page, perPage)
    }
}
