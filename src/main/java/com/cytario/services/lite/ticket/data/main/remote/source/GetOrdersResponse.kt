/*
 * Wraps the ticket API service's getOrders call as an inline suspend helper that takes the data
 * source explicitly and returns the raw JSON envelope, whose data and message the caller reads.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.services.lite.ticket.data.main.remote.networking.model.OrderJson
import com.cytario.services.lite.ticket.domain.entities.Order

internal suspend inline fun getOrdersResponse(
    that: TicketRemoteDataSourceImpl
): ApiLiteJson<LiteResponseList<Order>, ApiLiteListJson<Order, OrderJson>> =
    that.ticketApiService.getOrders()
