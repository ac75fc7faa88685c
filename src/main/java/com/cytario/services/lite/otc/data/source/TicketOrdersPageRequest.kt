/*
 * Its return type matches the api lambda that ticketOrdersDataResult calls, and the page number is
 * passed unchanged as the page key to the data source's API service.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.lite.otc.data.remote.networking.model.TicketOrderJson
import com.cytario.services.lite.otc.domain.entity.TicketOrder

// requests one page of ticket orders, 15 per page
internal suspend fun ticketOrdersPageRequest(
    dataSource: OTCRemoteDataSourceImpl,
    page: Int,
): ApiServiceJson<Pagination<TicketOrder>, PaginationJson<TicketOrder, TicketOrderJson>> {
    return dataSource.apiService.getTicketOrders(
        pageKey = page,
        pageSize = 15,
    )
}
