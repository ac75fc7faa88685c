/*
 * An extension on TicketRemoteDataSourceImpl that forwards the page and status filter unchanged to
 * its ticketApiService.getTickets call and returns the raw response wrapper.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.services.lite.ticket.data.main.remote.networking.model.TicketJson
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.lite.ticket.domain.types.TicketStatus

internal suspend fun TicketRemoteDataSourceImpl.requestTickets(
    page: Int?,
    status: TicketStatus
): ApiLiteJson<LiteResponseList<Ticket>,
        ApiLiteListJson<Ticket, TicketJson>>
{
    // A null page is passed through as is, and no exception is caught here, so failures reach the
    // caller.
    return ticketApiService.getTickets(
        page,
        status
    )
}
