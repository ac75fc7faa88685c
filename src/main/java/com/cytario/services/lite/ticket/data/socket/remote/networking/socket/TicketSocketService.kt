/*
 * Opens a ticket socket with a token, streams its events and closes it.
 */
package com.cytario.services.lite.ticket.data.socket.remote.networking.socket

import kotlinx.coroutines.flow.SharedFlow

interface TicketSocketService {
    fun connect(token: String)
    fun getEvents() : SharedFlow<Any>
    fun disconnect()
}
