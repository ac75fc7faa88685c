package com.cytario.services.lite.ticket.domain.usecase.socket

import com.cytario.services.lite.ticket.domain.repository.TicketSocketRepository

/**
 * Holds the socket repository and declares no operations of its own.
 */
class TicketSocketUseCase(private val repository: TicketSocketRepository)
