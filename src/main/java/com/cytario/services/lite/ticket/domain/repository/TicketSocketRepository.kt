package com.cytario.services.lite.ticket.domain.repository

/**
 * connect suspends, while send and disconnect are plain calls that return at once.
 */
interface TicketSocketRepository {
    suspend fun connect()
    fun send(message: String)
    fun disconnect()
}
