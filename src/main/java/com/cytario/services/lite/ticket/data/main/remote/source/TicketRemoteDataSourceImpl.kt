/*
 * Exposes ticket operations to the repository layer as DataResult values: closing, rating and
 * storing tickets, and listing departments, orders and paged tickets. Each method builds the
 * service call as a lambda and hands it to getApiResult together with the injected connection
 * utility. It then converts the wrapper's outcome with toDataResult. The class holds no state
 * beyond its two injected dependencies, so its methods can be called in any order.
 */
package com.cytario.services.lite.ticket.data.main.remote.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.lite.getApiResult
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.ticket.data.main.remote.networking.api.TicketApiServiceImpl
import com.cytario.services.lite.ticket.data.main.repository.source.TicketRemoteDataSource
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.services.lite.ticket.domain.entities.Order
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.lite.ticket.domain.requests.TicketRateRequest
import com.cytario.services.lite.ticket.domain.requests.TicketRequest
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.util.common.network.NetworkConnectionUtil
import javax.inject.Inject

/**
 * Each TicketRemoteDataSource call is forwarded to the API service inside getApiResult with
 * the same connection utility. Every method therefore returns what that wrapper yields, not the
 * raw service response.
 */
class TicketRemoteDataSourceImpl @Inject constructor(
    val networkConnectionUtil: NetworkConnectionUtil,
    val ticketApiService: TicketApiServiceImpl
) : TicketRemoteDataSource {
    /**
     * Nothing here resolves to the imported com.cytario.core.domain.model.Nothing, not Kotlin's
     * built-in Nothing; the same holds for rateTicket and storeTicket.
     */
    override suspend fun closeTicket(ticketId: String): DataResult<Nothing> =
        getApiResult(networkConnectionUtil) { ticketApiService.closeTicket(ticketId) }.toDataResult()

    override suspend fun getDepartments(): DataResult<LiteResponseList<Department>> =
        getApiResult(networkConnectionUtil) { ticketApiService.getDepartments() }.toDataResult()

    override suspend fun getOrders(): DataResult<LiteResponseList<Order>> =
        getApiResult(networkConnectionUtil) { ticketApiService.getOrders() }.toDataResult()

    /**
     * A null page is forwarded unchanged together with status, so this layer adds no default page
     * and does not filter the returned tickets.
     */
    override suspend fun getTickets(page: Int?, status: TicketStatus): DataResult<LiteResponseList<Ticket>> =
        getApiResult(networkConnectionUtil) {
            ticketApiService.getTickets(
                page,
                status
            )
        }.toDataResult()

    /**
     * The arguments reach the service in the order they arrive, the rate request first and then
     * the ticket id, and nothing here checks that ticketId is non-empty.
     */
    override suspend fun rateTicket(rateRequest: TicketRateRequest, ticketId: String): DataResult<Nothing> =
        getApiResult(networkConnectionUtil) {
            ticketApiService.rateTicket(
                rateRequest,
                ticketId
            )
        }.toDataResult()

    /**
     * The upload progress callback is passed to the API service unchanged, together with the
     * request.
     */
    override suspend fun storeTicket(request: TicketRequest, progress: (Int) -> Unit): DataResult<Nothing> =
        getApiResult(networkConnectionUtil) {
            ticketApiService.storeTicket(
                request,
                progress
            )
        }.toDataResult()
}
