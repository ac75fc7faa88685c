/*
 * Holds one ticket rating and ticket id, so that a later suspend invoke sends them through the
 * data source's ticket API service.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.ticket.domain.requests.TicketRateRequest

internal class RateTicketCall(
    private val dataSource: TicketRemoteDataSourceImpl,
    private val rateRequest: TicketRateRequest,
    private val ticketId: String
) {
    /**
     * Returns the envelope as received; nothing is caught here, so service errors reach the
     * caller.
     */
    suspend operator fun invoke(): ApiLiteJson<Nothing, NothingJson> {
        return dataSource.ticketApiService.rateTicket(
            rateRequest = rateRequest,
            ticketId = ticketId
        )
    }
}
