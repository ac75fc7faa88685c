package com.cytario.services.lite.ticket.data.socket.remote.networking.socket

import dagger.hilt.android.scopes.ViewModelScoped
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.json.Json
import app.ticket.socket.TicketSocketListener
import okhttp3.OkHttpClient
import javax.inject.Inject

@ViewModelScoped
class TicketSocketServiceImpl @Inject constructor(
    okHttpClient: OkHttpClient,
    val json: Json,
) : TicketSocketService {

    /* ============================= Variable(s) ============================= */
    private val socketOptions: IO.Options

    /**
     * No replay, so an event emitted with no collector present is dropped, not replayed later; the
     * buffer holds the events that arrive together (one poll can bring several) until the
     * collector takes them.
     */
    val mutableEvents = MutableSharedFlow<Any>(0, 64)
    private val events = mutableEvents.asSharedFlow()

    var socket: Socket? = null

    /* ================================ Init ================================= */
    init {
        // The socket reuses the shared OkHttp client instead of building its own.
        socketOptions = IO.Options().apply {
            callFactory = okHttpClient
        }
    }

    /* ============================ Functions ================================ */
    override fun connect(token: String) {
        // The token is put into the query string unencoded, so characters that need escaping are
        // passed as is.
        val query = "usertype=user&token=$token&device=android_app"
        socketOptions.query = query
        // Each call builds a new socket and replaces the field without closing the previous one.
        socket = IO.socket("https://socket.chat-service.example", socketOptions).apply {
            connect()

            // The Typing listener handles typing events, the Message listener ticket events
            on(
                "typing",
                TicketSocketListener(
                    this@TicketSocketServiceImpl,
                    TicketSocketListener.Kind.Typing
                )
            )

            // Both listeners publish into the same flow, so collectors tell typing and ticket
            // events apart by type.
            on(
                "bit24_events",
                TicketSocketListener(
                    this@TicketSocketServiceImpl,
                    TicketSocketListener.Kind.Message
                )
            )
        }
    }

    override fun getEvents(): SharedFlow<Any> {
        return events
    }

    override fun disconnect() {
        // Does nothing if connect was never called.
        socket?.disconnect()
    }
}
