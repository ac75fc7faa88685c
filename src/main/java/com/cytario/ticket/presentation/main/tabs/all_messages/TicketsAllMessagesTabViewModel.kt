package com.cytario.ticket.presentation.main.tabs.all_messages

import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.services.lite.ticket.domain.usecase.main.CloseTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.GetTicketsUseCase
import com.cytario.ticket.presentation.main.tabs.TicketTabViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Adds nothing to TicketTabViewModel. Having its own class gives this tab a Hilt view model
 * separate from the other tabs, and status comes from Hilt's TicketStatus binding.
 */
@HiltViewModel
class TicketsAllMessagesTabViewModel @Inject constructor(
    status: TicketStatus,
    getTicketsUseCase: GetTicketsUseCase,
    closeTicketUseCase: CloseTicketUseCase,
) : TicketTabViewModel(status, getTicketsUseCase, closeTicketUseCase)
