// Stand-in for the exchange's backend services: the app calls about 34 `*.example` hosts and three
// sockets. This small server answers them from state kept in memory, on loopback. The app's HTTP
// client, told by the system property `bit24.backend`, sends `https://<host>/<path>` here as
// `http://127.0.0.1:<port>/<host>/<path>`. Each part registers its endpoints (see Routes*.kt).
package backend

import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.path
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The system property that points the app's clients at a backend. */
const val BACKEND_PROPERTY = "bit24.backend"

class Backend {
    val store = Store()
    private val routes = mutableListOf<Route>()
    private val sockets = mutableMapOf<String, suspend SocketCall.() -> Unit>()
    private var server: EmbeddedServer<*, *>? = null

    /** Where the app reaches it, e.g. `http://127.0.0.1:40123`; set by [start]. */
    var address: String = ""
        private set

    init {
        registerAll()
    }

    /**
     * Registers a handler for [method] and a path such as `/api/v2/cards/{id}`; [hosts] limits it
     * to those hosts when several services use the same path.
     */
    fun on(method: String, path: String, vararg hosts: String, handler: suspend Call.() -> Reply) {
        routes += Route(HttpMethod.parse(method), path.trim('/').split('/'), hosts.toSet(), handler)
    }

    /** Registers a WebSocket endpoint under its path (the host is not part of it). */
    fun socket(path: String, handler: suspend SocketCall.() -> Unit) {
        sockets[path.trim('/')] = handler
    }

    /** Starts on a free loopback port and points the app's clients at it. */
    fun start(): Backend {
        val engine = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
            install(WebSockets)
            routing {
                // With and without a trailing slash (the pro socket's address ends in one).
                for ((path, handler) in sockets) for (form in listOf(path, "$path/")) {
                    webSocket("/{host}/$form") {
                        SocketCall(this, call.parameters["host"].orEmpty(), store).handler()
                    }
                }
                route("{...}") { handle { dispatch(call) } }
            }
        }.start(wait = false)
        server = engine
        val port = kotlinx.coroutines.runBlocking { engine.engine.resolvedConnectors().first().port }
        address = "http://127.0.0.1:$port"
        System.setProperty(BACKEND_PROPERTY, address)
        return this
    }

    fun stop() {
        System.clearProperty(BACKEND_PROPERTY)
        server?.stop(100, 500)
        server = null
    }

    private suspend fun dispatch(call: ApplicationCall) {
        val segments = call.request.path().trim('/').split('/')
        val host = segments.first()
        val path = segments.drop(1)
        val method = call.request.httpMethod
        val reply = routes.firstNotNullOfOrNull { route ->
            if (route.method != method || (route.hosts.isNotEmpty() && host !in route.hosts)) return@firstNotNullOfOrNull null
            route.match(path)?.let { params -> route to params }
        }?.let { (route, params) ->
            val body = call.receiveText()
            val request = Call(call, host, params, body, store)
            try {
                route.handler(request)
            } catch (e: Failure) {
                e.reply
            }
        } ?: Reply(HttpStatusCode.NotFound, serviceError(404, "No such endpoint: ${method.value} /${path.joinToString("/")}"))
        call.respondText(reply.text ?: reply.body.toString(), if (reply.text != null) ContentType.Text.Plain else ContentType.Application.Json, reply.status)
    }

    private class Route(
        val method: HttpMethod,
        val segments: List<String>,
        val hosts: Set<String>,
        val handler: suspend Call.() -> Reply,
    ) {
        fun match(path: List<String>): Map<String, String>? {
            val parts = path.filter { it.isNotEmpty() }
            if (parts.size != segments.size) return null
            val params = mutableMapOf<String, String>()
            for ((pattern, part) in segments.zip(parts)) {
                if (pattern.startsWith("{")) params[pattern.trim('{', '}')] = part
                else if (pattern != part) return null
            }
            return params
        }
    }
}

/** One HTTP request to the stand-in. */
class Call(
    private val call: ApplicationCall,
    val host: String,
    val params: Map<String, String>,
    val text: String,
    val store: Store,
) {
    /** The request body as JSON (an empty object when there is none or it is a form). */
    val body: JsonObject by lazy {
        runCatching { Json.parseToJsonElement(text) as JsonObject }.getOrElse { JsonObject(emptyMap()) }
    }

    /** The parts of a multipart form body by name: text parts by value, file parts by file name. */
    val form: Map<String, String> by lazy { multipartFields(header("Content-Type"), text) }

    /** The file parts of a multipart form body by name: each file's name and content. */
    val files: Map<String, Pair<String, String>> by lazy { multipartFiles(header("Content-Type"), text) }

    /** A query parameter; the app's list calls send an unset filter as the text "null", read as absent. */
    fun query(name: String): String? = call.request.queryParameters[name]?.takeUnless { it == "null" }

    fun header(name: String): String? = call.request.headers[name]

    /** Every value of a header the request repeats, in order. */
    fun headers(name: String): List<String> = call.request.headers.getAll(name).orEmpty()

    /** A body field, form part or query parameter as text. */
    fun field(name: String): String? =
        (body[name] as? JsonPrimitive)?.takeUnless { it.toString() == "null" }?.content ?: form[name] ?: query(name)

    fun require(name: String): String =
        field(name)?.takeIf { it.isNotBlank() } ?: fail(422, "The $name field is required.", name)

    /** The signed-in user, from the token the app sends; fails with 401 without one. */
    val user: User
        get() = store.userByToken(header("Authorization") ?: header("token")) ?: fail(401, "Unauthenticated.")
}

/** One WebSocket connection to the stand-in. */
class SocketCall(val session: DefaultWebSocketServerSession, val host: String, val store: Store)

/** An answer: a JSON body, or plain [text] (the socket's Engine.IO packets) when given. */
class Reply(val status: HttpStatusCode, val body: JsonElement, val text: String? = null)

/** Thrown by a handler to answer with an error envelope. */
class Failure(val reply: Reply) : RuntimeException()

fun fail(code: Int, message: String, field: String? = null): Nothing =
    throw Failure(Reply(HttpStatusCode.fromValue(code), serviceError(code, message, field)))
