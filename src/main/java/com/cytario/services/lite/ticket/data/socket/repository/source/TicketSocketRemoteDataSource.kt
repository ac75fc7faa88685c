/*
 * Data-layer contract for opening the ticket socket, reading its events and closing it.
 */
package com.cytario.services.lite.ticket.data.socket.repository.source

import kotlinx.coroutines.flow.SharedFlow

interface TicketSocketRemoteDataSource {
    fun connect(token: String)
    fun getEvents() : SharedFlow<Any>
    fun disconnect()
}
