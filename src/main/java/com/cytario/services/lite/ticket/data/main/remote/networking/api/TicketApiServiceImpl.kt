/*
 * Wraps a shared HTTP client to talk to the ticket service: listing tickets, orders and
 * departments, rating, creating and closing tickets. Each call builds a request from a constant
 * endpoint URL, adds query parameters, a serialized request object or a multipart form, and
 * decodes the reply into the common lite response wrapper. Ticket-specific URLs get the ticket id
 * by replacing a literal placeholder in the constant. Creating a ticket also reports upload
 * progress through a caller-supplied callback while the form is sent.
 */
package com.cytario.services.lite.ticket.data.main.remote.networking.api

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.services.lite.ticket.data.main.remote.networking.model.DepartmentJson
import com.cytario.services.lite.ticket.data.main.remote.networking.model.DepartmentsListBaseResponseJson
import com.cytario.services.lite.ticket.data.main.remote.networking.model.OrderJson
import com.cytario.services.lite.ticket.data.main.remote.networking.model.TicketJson
import com.cytario.services.lite.ticket.domain.entities.Department
import com.cytario.services.lite.ticket.domain.entities.Order
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.lite.ticket.domain.requests.TicketRateRequest
import com.cytario.services.lite.ticket.domain.requests.TicketRequest
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.InputProvider
import io.ktor.client.request.forms.formData
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.streams.asInput
import kotlin.math.roundToInt
import javax.inject.Inject

/**
 * Holds no state of its own beyond the injected client, so one instance can serve many concurrent
 * calls.
 */
class TicketApiServiceImpl @Inject constructor(
    private val client: HttpClient
) : TicketApiService {

    override suspend fun getTickets(
        cursor: Int?,
        status: TicketStatus
    ): ApiLiteJson<LiteResponseList<Ticket>, ApiLiteListJson<Ticket, TicketJson>> = client.get(ENDPOINT_GET_TICKETS) {
        // The page parameter is sent only when a cursor is given, so a null cursor asks for the
        // server's default first page.
        cursor?.let { parameter("page", cursor) }
        // A status whose code is null adds no filter, so the listing is not narrowed by status.
        status.code?.let { parameter("status", status.code) }
    }.body()

    override suspend fun getOrders(): ApiLiteJson<LiteResponseList<Order>, ApiLiteListJson<Order, OrderJson>> =
        client.get(ENDPOINT_GET_ORDERS)
            .body()

    /**
     * Decodes into a department-specific JSON type first, because this reply is not read directly
     * as the generic list wrapper.
     */
    override suspend fun getDepartments(): ApiLiteJson<LiteResponseList<Department>, ApiLiteListJson<Department, DepartmentJson>> =
        client.get(ENDPOINT_GET_DEPARTMENTS)
            .body<DepartmentsListBaseResponseJson>()
            .let { json ->
                // Wrap the department list response into the common lite response shape
                ApiLiteJson(json.success, json.message, json.errors, ApiLiteListJson(json.data))
            }

    /**
     * Replaces every "ticket_id" in the template with the id, so id "42" yields
     * .../tickets/42/rate.
     */
    override suspend fun rateTicket(
        request: TicketRateRequest,
        ticketId: String
    ): ApiLiteJson<Nothing, NothingJson> = client.post(
        ENDPOINT_RATE_TICKET.replace("ticket_id", ticketId)
    ) {
        setBody(request)
    }.body()

    override suspend fun storeTicket(
        request: TicketRequest,
        progress: (Int) -> Unit
    ): ApiLiteJson<Nothing, NothingJson> = client.post(ENDPOINT_STORE_TICKET) {
        // When the content length is unknown, no progress is reported. Otherwise progress is
        // scaled to 0..360: 512 of 1024 bytes sent gives 180.
        onUpload { bytesSentTotal, contentLength ->
            contentLength?.let {
                progress((bytesSentTotal * 360f / contentLength).roundToInt())
            }
        }
        setBody(
            MultiPartFormDataContent(
                formData {
                    // With no image attached the form carries only the text fields; an unknown
                    // extension is sent as application/octet-stream.
                    request.image?.let { file ->
                        val contentType = when (request.imageType?.lowercase()) {
                            "bmp" -> "image/bmp"
                            "gif" -> "image/gif"
                            "jpg", "jpeg" -> "image/jpeg"
                            "png" -> "image/png"
                            "webp" -> "image/webp"
                            else -> "application/octet-stream"
                        }
                        // The provider is given the file size up front and opens a fresh stream
                        // from the file only when the body is written.
                        this.append(
                            key = "image",
                            value = InputProvider(file.length()) { file.inputStream().asInput() },
                            headers = Headers.build {
                                append(HttpHeaders.ContentType, contentType)
                                // The filename is the file's name plus a dot and the type when a
                                // type is set: file "photo" with type "png" is sent as photo.png.
                                append(HttpHeaders.ContentDisposition, "attachment; filename=\"${file.name}${request.imageType?.let { ".$it" }.orEmpty()}\"")
                            }
                        )
                    }
                    // Title, message, department and priority are always sent.
                    this.append("title", request.title)
                    // tracking_code is omitted when no order is linked rather than sent empty.
                    request.trackingCode?.let { this.append("tracking_code", it) }
                    this.append("message", request.message)
                    this.append("department_id", request.departmentId)
                    this.append("priority", request.priority.value)
                }
            )
        )
    }.body()

    /**
     * Closing uses a GET request to the id-filled close URL.
     */
    override suspend fun closeTicket(ticketId: String): ApiLiteJson<Nothing, NothingJson> = client.get(
        ENDPOINT_CLOSE_TICKET.replace("ticket_id", ticketId)
    ).body()

    companion object {
        // Listing and creating tickets share one URL and differ only by HTTP method.
        const val ENDPOINT_GET_TICKETS = "https://api.ticketing.example/api/v3/ticket"
        const val ENDPOINT_GET_ORDERS = "https://api.ticketing.example/api/v3/tickets/order"
        const val ENDPOINT_GET_DEPARTMENTS = "https://api.ticketing.example/api/v3/tickets/department"
        // The literal text ticket_id is the placeholder that the rate and close calls replace with
        // a real id.
        const val ENDPOINT_RATE_TICKET = "https://api.ticketing.example/api/v3/tickets/ticket_id/rate"
        const val ENDPOINT_STORE_TICKET = "https://api.ticketing.example/api/v3/ticket"
        const val ENDPOINT_CLOSE_TICKET = "https://api.ticketing.example/api/v3/tickets/ticket_id/close"
    }
}
