/*
 * Defines connect, send and disconnect operations over an untyped shared stream.
 */
package com.cytario.services.lite.ticket.domain.repository

import kotlinx.coroutines.flow.SharedFlow

interface TicketSocketRepository {
    suspend fun connect(): SharedFlow<Any>
    fun send(message: String)
    fun disconnect()
}
