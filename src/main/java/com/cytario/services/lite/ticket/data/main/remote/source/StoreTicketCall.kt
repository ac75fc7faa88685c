/*
 * Captures a ticket request and its form-state mapper, so that the store call can run later; its
 * invoke fits the suspend function type that StoreTicketDataResult accepts.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.ticket.domain.requests.TicketRequest
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketStateMapper

internal class StoreTicketCall(
    private val dataSource: TicketRemoteDataSourceImpl,
    private val request: TicketRequest,
    private val formData: AddNewTicketStateMapper
) {
    /**
     * Passes both inputs straight to storeTicket and returns its envelope unchanged; failures are
     * not caught and reach whoever invokes this.
     */
    suspend operator fun invoke(): ApiLiteJson<Nothing, NothingJson> {
        return dataSource.ticketApiService.storeTicket(
            ticketRequest = request,
            formData = formData
        )
    }
}
