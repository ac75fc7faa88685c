// Part of the backend stand-in: the ticket chat's socket (app: TicketSocketServiceImpl, a socket.io
// client on socket.chat-service.example). It speaks Engine.IO 4 over long polling only (no upgrade
// offered): a client that connects with a token from GET /api/v3/socket/getToken is its user's, and
// the support's answers (Store.answerTicket) reach that user's connected sockets as "bit24_events"
// events of type "ticket-reply", and its typing (Store.typeOnTicket) as "typing" events.
package backend

import io.ktor.http.HttpStatusCode
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** One Engine.IO session: its user, whether its socket.io namespace is connected, packets to send. */
class TicketSocketSession(val user: User) {
    @Volatile var connected = false
    val outbox = Channel<String>(Channel.UNLIMITED)
}

class TicketSocketState {
    val tokens = ConcurrentHashMap<String, User>()
    val sessions = ConcurrentHashMap<String, TicketSocketSession>()

    /** Sends the socket.io event [name] with [data] to every connected socket of [user]. */
    fun emit(user: User, name: String, data: JsonElement) {
        val packet = "42" + JsonArray(listOf(JsonPrimitive(name), data))
        sessions.values.filter { it.user.id == user.id && it.connected }.forEach { it.outbox.trySend(packet) }
    }
}

private val ticketSocketStates = ConcurrentHashMap<Store, TicketSocketState>()

val Store.ticketSocket: TicketSocketState get() = ticketSocketStates.getOrPut(this) { TicketSocketState() }

private const val SEPARATOR = '\u001e'
private const val PING_INTERVAL = 20_000L

private fun packets(text: String) = Reply(HttpStatusCode.OK, JsonNull, text)

private fun Call.session(): TicketSocketSession =
    store.ticketSocket.sessions[query("sid")] ?: fail(400, "Session ID unknown")

fun Backend.ticketSocketRoutes() {
    val chat = "socket.chat-service.example"

    on("GET", "/api/v3/socket/getToken", "api.exchange.example") {
        val token = UUID.randomUUID().toString()
        store.ticketSocket.tokens[token] = user
        lite(buildJsonObject { put("token", token) })
    }

    // Without a sid, the handshake (the token in the query); with one, a long poll that waits for
    // packets and pings when none come.
    on("GET", "/socket.io", chat) {
        if (query("sid") == null) {
            val user = store.ticketSocket.tokens[query("token")] ?: fail(403, "Invalid token")
            val sid = UUID.randomUUID().toString()
            store.ticketSocket.sessions[sid] = TicketSocketSession(user)
            return@on packets("0" + buildJsonObject {
                put("sid", sid)
                put("upgrades", JsonArray(emptyList()))
                put("pingInterval", PING_INTERVAL)
                put("pingTimeout", PING_INTERVAL)
                put("maxPayload", 1_000_000)
            })
        }
        val session = session()
        val first = withTimeoutOrNull(PING_INTERVAL) { session.outbox.receive() } ?: "2"
        val batch = mutableListOf(first)
        while (true) batch += session.outbox.tryReceive().getOrNull() ?: break
        packets(batch.joinToString(SEPARATOR.toString()))
    }

    // The client's packets: socket.io connect and disconnect, pong, engine close.
    on("POST", "/socket.io", chat) {
        val sid = query("sid")
        val session = session()
        for (packet in text.split(SEPARATOR)) when {
            packet.startsWith("40") -> {
                session.connected = true
                session.outbox.trySend("40" + buildJsonObject { put("sid", UUID.randomUUID().toString()) })
            }
            packet == "41" -> session.connected = false
            packet == "1" -> {
                store.ticketSocket.sessions.remove(sid)
                session.outbox.trySend("6")
            }
        }
        packets("ok")
    }
}
