/*
 * Declares the suspending ticket network calls: a cursor-paged ticket list filtered by status,
 * lists of orders and departments, and rating, storing and closing a ticket. Each result is an
 * ApiLiteJson that pairs a domain type with its JSON form. List calls carry ApiLiteListJson over
 * the JSON model, and write calls use NothingJson. Nothing here is the imported core domain model
 * type, not Kotlin's built-in Nothing.
 */
package com.cytario.services.lite.ticket.data.main.remote.networking.api

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.services.lite.ticket.data.main.remote.networking.model.DepartmentJson
import com.cytario.services.lite.ticket.data.main.remote.networking.model.OrderJson
import com.cytario.services.lite.ticket.data.main.remote.networking.model.TicketJson
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.services.lite.ticket.domain.entities.Order
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.lite.ticket.domain.requests.TicketRateRequest
import com.cytario.services.lite.ticket.domain.requests.TicketRequest
import com.cytario.services.lite.ticket.domain.types.TicketStatus

interface TicketApiService {
    /**
     * The cursor may be null, but status is required, so each request names exactly one
     * TicketStatus.
     */
    suspend fun getTickets(
        cursor: Int?,
        status: TicketStatus
    ): ApiLiteJson<LiteResponseList<Ticket>, ApiLiteListJson<Ticket, TicketJson>>

    suspend fun getOrders(): ApiLiteJson<LiteResponseList<Order>, ApiLiteListJson<Order, OrderJson>>

    suspend fun getDepartments(): ApiLiteJson<LiteResponseList<Department>, ApiLiteListJson<Department, DepartmentJson>>

    suspend fun rateTicket(
        request: TicketRateRequest,
        ticketId: String
    ): ApiLiteJson<Nothing, NothingJson>

    /**
     * This is the only call that takes a progress callback, and that callback receives Int values.
     */
    suspend fun storeTicket(
        request: TicketRequest,
        progress: (Int) -> Unit
    ): ApiLiteJson<Nothing, NothingJson>

    suspend fun closeTicket(ticketId: String): ApiLiteJson<Nothing, NothingJson>
}
