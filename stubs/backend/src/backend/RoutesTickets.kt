// Part of the backend stand-in: the support tickets
// (app: com.cytario.services.lite.ticket): the departments, each user's tickets (list by status,
// paged; new ticket; close; rate), the orders a ticket can be about and a ticket's chat (messages, replies). State is kept in memory
// per backend; Store.answerTicket and Store.typeOnTicket stand in for the support staff (their answer and
// typing also go out on the ticket socket, RoutesTicketSocket.kt).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

/** One message of a ticket's chat as MessageJson names its fields; [replay] marks the support's. */
class TicketMessage(val id: String, val parentId: String, val createAt: String, val message: String?, val image: String?, val replay: Boolean) {
    fun json(): JsonObject = buildJsonObject {
        put("id", id)
        put("parent_id", parentId)
        put("create_at", createAt)
        put("image", image)
        put("message", message)
        put("replay", replay)
    }
}

/** One ticket; status 0 waiting for an answer, 1 answered, 2 closed (TicketStatus's codes). */
class SupportTicket(
    val id: String,
    val title: String,
    val department: String,
    val priority: String,
    val trackingCode: String?,
    val createdAt: String,
) {
    var status = 0
    /** 1 once the user has read the latest answer, 0 while an answer is unread. */
    var visit = 1
    var rate: Int? = null
    var rateDescription: String? = null
    /** Whether the support is typing an answer (Store.typeOnTicket); an answer ends it. */
    var supportTyping = false
    val messages = mutableListOf<TicketMessage>()

    fun json(): JsonObject = buildJsonObject {
        put("code", "TK-$id")
        put("created_at", createdAt)
        put("department_name", department)
        put("id", id)
        put("status", status)
        put("title", title)
        put("message", messages.lastOrNull()?.message)
        put("tracking_code", trackingCode)
        put("visit", visit)
    }
}

/** The part's state: the tickets of each user, newest first. */
class TicketsState {
    val departments = linkedMapOf(1 to "Financial", 2 to "Technical", 3 to "Authentication", 4 to "Trading")
    val tickets = ConcurrentHashMap<Long, MutableList<SupportTicket>>()

    fun of(user: User): MutableList<SupportTicket> = tickets.getOrPut(user.id) { mutableListOf() }
}

private val ticketsStates = ConcurrentHashMap<Store, TicketsState>()

val Store.tickets: TicketsState get() = ticketsStates.getOrPut(this) { TicketsState() }

private val ticketTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

private fun now(): String = LocalDateTime.now().format(ticketTime)

/** The support answers [user]'s ticket [id]: the ticket becomes answered and its answer unread. */
fun Store.answerTicket(user: User, id: String, text: String) {
    val ticket = tickets.of(user).first { it.id == id }
    val answer = TicketMessage("m${nextId()}", id, now(), text, null, replay = true)
    ticket.messages += answer
    ticket.status = 1
    ticket.visit = 0
    ticket.supportTyping = false
    // The user's open chats hear it at once.
    ticketSocket.emit(user, "bit24_events", buildJsonObject {
        put("type", "ticket-reply")
        put("datas", buildJsonObject {
            put("id", answer.id)
            put("ticket_id", id)
            put("content", text)
            put("created_at", answer.createAt)
        })
    })
}

/** The support starts or stops typing in [user]'s ticket [id]; the user's open chats hear it ("typing", TypingDataJson). */
fun Store.typeOnTicket(user: User, id: String, typing: Boolean) {
    val ticket = tickets.of(user).first { it.id == id }
    ticket.supportTyping = typing
    ticketSocket.emit(user, "typing", buildJsonObject {
        put("status", ticket.supportTyping)
        put("ticket_id", id.toIntOrNull())
    })
}

private fun Call.ticket(): SupportTicket =
    store.tickets.of(user).firstOrNull { it.id == params["id"] } ?: liteFail(404, "Ticket not found.")

fun Backend.ticketsRoutes() {
    val ticketing = "api.ticketing.example"
    val exchange = "api.exchange.example"

    // DepartmentsListBaseResponseJson: the list is the data itself, not a paged list.
    on("GET", "/api/v3/tickets/department", ticketing) {
        lite(JsonArray(store.tickets.departments.map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } }))
    }

    // No status lists every ticket of the user; page is 1-based.
    on("GET", "/api/v3/ticket", ticketing) {
        val status = query("status")?.toIntOrNull()
        val page = query("page")?.toIntOrNull() ?: 1
        val items = store.tickets.of(user).filter { status == null || it.status == status }
        lite(liteList(items.map { it.json() }, page))
    }

    // A multipart form: title, message, department_id, priority, optional tracking_code and image.
    on("POST", "/api/v3/ticket", ticketing) {
        val user = user
        val title = require("title")
        val message = require("message")
        val department = store.tickets.departments[require("department_id").toIntOrNull()]
            ?: liteFail(422, "The selected department is invalid.", "department_id")
        val priority = require("priority").takeIf { it in setOf("high", "normal", "low") }
            ?: liteFail(422, "The selected priority is invalid.", "priority")
        val id = store.nextId().toString()
        val ticket = SupportTicket(id, title, department, priority, field("tracking_code"), now())
        ticket.messages += TicketMessage("m${store.nextId()}", id, ticket.createdAt, message, field("image"), replay = false)
        store.tickets.of(user).add(0, ticket)
        lite(message = "Ticket created")
    }

    on("GET", "/api/v3/tickets/{id}/close", ticketing) {
        val ticket = ticket()
        if (ticket.status == 2) liteFail(422, "The ticket is already closed.")
        ticket.status = 2
        lite(message = "Ticket closed")
    }

    // Only a closed ticket is rated, once, from 1 to 5.
    on("POST", "/api/v3/tickets/{id}/rate", ticketing) {
        val ticket = ticket()
        val rate = require("rate").toIntOrNull()?.takeIf { it in 1..5 } ?: liteFail(422, "The rate must be between 1 and 5.", "rate")
        if (ticket.status != 2) liteFail(422, "Only a closed ticket can be rated.")
        if (ticket.rate != null) liteFail(422, "The ticket is already rated.")
        ticket.rate = rate
        ticket.rateDescription = field("description")
        lite(message = "Thanks for your rating")
    }

    // The orders a new ticket can be about (TicketOrderJson): the user's lite orders, newest first, in
    // the service envelope's pages; page and per_page come in the JSON body.
    on("POST", "/api/v1/ticket/orders", "otc-api.exchange.example") {
        val userId = user.id
        val orders = store.otc.orders.filter { it.userId == userId }.sortedByDescending { it.createdAt }
        val items = orders.map {
            buildJsonObject {
                put("tracking_code", it.trackingCode)
                put("description", "${if (it.buy) "Buy" else "Sell"} ${it.baseAmount.toPlainString()} ${it.base}")
            }
        }
        service(page(items, field("page")?.toIntOrNull() ?: 1, field("per_page")?.toIntOrNull() ?: 15))
    }

    // Reading the chat marks its latest answer as seen.
    on("GET", "/api/v3/ticket/{id}", exchange) {
        val ticket = ticket()
        ticket.visit = 1
        lite(buildJsonObject {
            put("id", ticket.id)
            put("title", ticket.title)
            put("messages", JsonArray(ticket.messages.map { it.json() }))
        })
    }

    // A multipart form: message and an optional image (files[]); the ticket waits for an answer again.
    on("POST", "/api/v3/tickets/reply/{id}", exchange) {
        val ticket = ticket()
        if (ticket.status == 2) liteFail(422, "The ticket is closed.")
        val image = field("files[]")
        val message = field("message")?.takeIf { it.isNotBlank() }
        if (message == null && image == null) liteFail(422, "The message field is required.", "message")
        val reply = TicketMessage("m${store.nextId()}", ticket.id, now(), message, image, replay = false)
        ticket.messages += reply
        ticket.status = 0
        lite(buildJsonObject { put("ticket", reply.json()) })
    }
}
