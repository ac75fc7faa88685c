package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.data.remote.getApiDataResult
import com.cytario.services.lite.ticket.data.main.remote.networking.api.TicketApiServiceImpl
import com.cytario.services.lite.ticket.data.main.repository.source.TicketRemoteDataSource
import com.cytario.services.lite.ticket.domain.requests.TicketRateRequest
import com.cytario.services.lite.ticket.domain.requests.TicketRequest
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketStateMapper
import com.cytario.util.common.network.NetworkConnectionUtil
import javax.inject.Inject

/**
 * Each TicketRemoteDataSource call is forwarded to the API service inside getApiDataResult with
 * the same connection utility. Every method therefore returns what that wrapper yields, not the
 * raw service response.
 */
class TicketRemoteDataSourceImpl @Inject constructor(
    val networkConnectionUtil: NetworkConnectionUtil,
    val ticketApiService: TicketApiServiceImpl
) : TicketRemoteDataSource {
    override suspend fun closeTicket(ticketId: String) =
        getApiDataResult(networkConnectionUtil) { ticketApiService.closeTicket(ticketId) }

    override suspend fun getDepartments() =
        getApiDataResult(networkConnectionUtil) { ticketApiService.getDepartments() }

    /**
     * The page value may be null and is forwarded unchanged. Any handling of a missing page is
     * left to the API service.
     */
    override suspend fun getTickets(page: Int?, status: TicketStatus) =
        getApiDataResult(networkConnectionUtil) {
            ticketApiService.getTickets(
                page,
                status
            )
        }

    override suspend fun rateTicket(rateRequest: TicketRateRequest, ticketId: String) =
        getApiDataResult(networkConnectionUtil) {
            ticketApiService.rateTicket(
                rateRequest,
                ticketId
            )
        }

    /**
     * The form data is a presentation-layer mapper type. It is passed to the API service
     * unchanged, together with the request.
     */
    override suspend fun storeTicket(request: TicketRequest, formData: AddNewTicketStateMapper) =
        getApiDataResult(networkConnectionUtil) {
            ticketApiService.storeTicket(
                request,
                formData
            )
        }
}
