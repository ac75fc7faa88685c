package com.cytario.ticket.presentation.main.tabs.closed

import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.services.lite.ticket.domain.usecase.main.CloseTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.GetTicketsUseCase
import com.cytario.ticket.presentation.main.tabs.TicketTabViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The tab of the tickets whose status is TicketClosed; loading and closing come from TicketTabViewModel,
 * and its own type gives the tab its own Hilt instance.
 */
@HiltViewModel
class TicketsClosedTabViewModel @Inject constructor(
    getTicketsUseCase: GetTicketsUseCase,
    closeTicketUseCase: CloseTicketUseCase,
) : TicketTabViewModel(
    ticketStatus = TicketStatus.TicketClosed,
    getTicketsUseCase = getTicketsUseCase,
    closeTicketUseCase = closeTicketUseCase
)
