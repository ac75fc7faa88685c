package com.cytario.services.lite.ticket.domain.usecase.socket

import com.cytario.services.lite.ticket.domain.repository.TicketSocketRepository
import javax.inject.Inject

/**
 * The ticket chat's socket: connect with the socket token, its events, disconnect.
 */
class TicketSocketUseCase @Inject constructor(private val repository: TicketSocketRepository) {
    fun connect(token: String) = repository.send(token)

    suspend fun events() = repository.connect()

    fun disconnect() = repository.disconnect()
}
