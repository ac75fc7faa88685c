package com.cytario.socket.pro

import kotlinx.serialization.Serializable

/**
 * A command sent on the pro socket: action is "subscribe", "unsubscribe" or "pong", params the
 * event name it applies to.
 */
@Serializable
data class SocketRequest(
    val action: String,
    val params: String,
)
