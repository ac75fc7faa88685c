package com.cytario.ticket.presentation.main.tabs.all_messages

import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.services.lite.ticket.domain.usecase.main.CloseTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.GetTicketsUseCase
import com.cytario.ticket.presentation.main.tabs.TicketTabViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The tab of the tickets whose status is AllTickets; loading and closing come from TicketTabViewModel,
 * and its own type gives the tab its own Hilt instance.
 */
@HiltViewModel
class TicketsAllMessagesTabViewModel @Inject constructor(
    getTicketsUseCase: GetTicketsUseCase,
    closeTicketUseCase: CloseTicketUseCase,
) : TicketTabViewModel(TicketStatus.AllTickets, getTicketsUseCase, closeTicketUseCase)
