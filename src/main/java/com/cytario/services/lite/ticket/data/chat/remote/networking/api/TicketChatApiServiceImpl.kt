/*
 * Talks to the ticket chat HTTP endpoints through an injected Ktor client. Each response body is
 * decoded into an ApiLiteJson that pairs a domain type with its JSON model. Ticket-specific URLs
 * are built by replacing the literal ticket_id text in a constant with the caller's id. A reply is
 * sent as a multipart form post that carries the message and, optionally, one image file.
 */
package com.cytario.services.lite.ticket.data.chat.remote.networking.api

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.ticket.data.chat.remote.networking.model.ChatDataJson
import com.cytario.services.lite.ticket.data.chat.remote.networking.model.ReplyResponseJson
import com.cytario.services.lite.ticket.data.chat.remote.networking.model.TicketSocketTokenJson
import com.cytario.services.lite.ticket.domain.entities.ChatData
import com.cytario.services.lite.ticket.domain.entities.ReplyResponse
import com.cytario.services.lite.ticket.domain.entities.TicketSocketToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import java.io.File
import javax.inject.Inject

class TicketChatApiServiceImpl @Inject constructor(private val httpClient: HttpClient) : TicketChatApiService {

    suspend fun getSocketToken(): ApiLiteJson<TicketSocketToken, TicketSocketTokenJson> {
        // body() decodes into the declared return type, so the ApiLiteJson type arguments choose
        // what the JSON is read as.
        return httpClient.get(GET_SOCKET_TOKEN).body()
    }

    suspend fun getTicketData(ticketId: String): ApiLiteJson<ChatData, ChatDataJson> {
        // replace swaps every "ticket_id" in the constant, so the id "42" turns
        // .../ticket/ticket_id into .../ticket/42.
        return httpClient.get(GET_TICKET_DATA.replace("ticket_id", ticketId)).body()
    }

    suspend fun sendReply(
        ticketId: String,
        message: String,
        file: File?,
        fileName: String?
    ): ApiLiteJson<ReplyResponse, ReplyResponseJson> {
        return httpClient.request(
            SEND_REPLY.replace("ticket_id", ticketId)
        ) {
            // request() is used rather than post(), so the method has to be set here or the call
            // would go out as a GET.
            method = HttpMethod.Post

            val formData = formData {
                append("message", message)
                // readBytes loads the whole file into memory before the request is sent. The
                // "files[]" key uses array-style field naming with a single entry.
                // A reply without an image carries only the message.
                if (file != null) {
                    append("files[]", file.readBytes(), Headers.build {
                        append(HttpHeaders.ContentType, "image/*")
                        append(HttpHeaders.ContentDisposition, "filename=\"${fileName}\"")
                    })
                }
            }
            // The built parts become the multipart body of the POST.
            setBody(MultiPartFormDataContent(formData))
        }.body()
    }

    /**
     * All three endpoints share one host and the v3 path. Two of them contain the ticket_id
     * placeholder, which is filled in for each call.
     */
    companion object {
        private const val GET_SOCKET_TOKEN = "https://api.exchange.example/api/v3/socket/getToken"
        private const val GET_TICKET_DATA = "https://api.exchange.example/api/v3/ticket/ticket_id"
        private const val SEND_REPLY = "https://api.exchange.example/api/v3/tickets/reply/ticket_id"
    }
}
