package com.cytario.ticket.presentation.main.tabs.answered

import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.services.lite.ticket.domain.usecase.main.CloseTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.GetTicketsUseCase
import com.cytario.ticket.presentation.main.tabs.TicketTabViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Inherits all behaviour from TicketTabViewModel. The separate type only gives this tab its own
 * Hilt instance.
 */
@HiltViewModel
class TicketsAnsweredTabViewModel @Inject constructor(
    status: TicketStatus,
    getTicketsUseCase: GetTicketsUseCase,
    closeTicketUseCase: CloseTicketUseCase,
) : TicketTabViewModel(status, getTicketsUseCase, closeTicketUseCase)
