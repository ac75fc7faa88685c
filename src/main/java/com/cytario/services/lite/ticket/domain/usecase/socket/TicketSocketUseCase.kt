package com.cytario.services.lite.ticket.domain.usecase.socket

import com.cytario.services.lite.ticket.domain.repository.TicketSocketRepository
import javax.inject.Inject

/**
 * Holds the socket repository and declares no operations of its own.
 */
class TicketSocketUseCase @Inject constructor(private val repository: TicketSocketRepository)
