/*
 * Declares the ticket network calls: listing departments, orders and tickets, and creating, rating
 * and closing tickets. Each suspends and returns a DataResult. Calls that carry no data return the
 * project's Nothing type.
 */
package com.cytario.services.lite.ticket.data.main.repository.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.services.lite.ticket.domain.entities.Order
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.lite.ticket.domain.requests.TicketRateRequest
import com.cytario.services.lite.ticket.domain.requests.TicketRequest
import com.cytario.services.lite.ticket.domain.types.TicketStatus

interface TicketRemoteDataSource {
    suspend fun closeTicket(ticketId: String): DataResult<Nothing>

    suspend fun getDepartments(): DataResult<LiteResponseList<Department>>

    suspend fun getOrders(): DataResult<LiteResponseList<Order>>

    /**
     * page is nullable and is passed on as given. status selects which tickets are listed.
     */
    suspend fun getTickets(page: Int?, status: TicketStatus): DataResult<LiteResponseList<Ticket>>

    /**
     * Both the rating body and the id of the ticket being rated are needed.
     */
    suspend fun rateTicket(rateRequest: TicketRateRequest, ticketId: String): DataResult<Nothing>

    /**
     * The caller's progress lambda is handed to the implementation. The implementation decides
     * when to call it and with which Int values.
     */
    suspend fun storeTicket(request: TicketRequest, progress: (Int) -> Unit): DataResult<Nothing>
}
