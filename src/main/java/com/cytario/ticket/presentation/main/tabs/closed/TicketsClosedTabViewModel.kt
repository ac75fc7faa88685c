package com.cytario.ticket.presentation.main.tabs.closed

import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.services.lite.ticket.domain.usecase.main.CloseTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.GetTicketsUseCase
import com.cytario.ticket.presentation.main.tabs.TicketTabViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The status that decides which tickets this tab lists is injected, not fixed here; all loading
 * and closing logic comes from TicketTabViewModel.
 */
@HiltViewModel
class TicketsClosedTabViewModel @Inject constructor(
    status: TicketStatus,
    getTicketsUseCase: GetTicketsUseCase,
    closeTicketUseCase: CloseTicketUseCase,
) : TicketTabViewModel(
    startStatus = status,
    getTicketsUseCase = getTicketsUseCase,
    closeTicketUseCase = closeTicketUseCase
)
