package com.cytario.ticket.presentation.main.tabs.waiting_for_answer

import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.services.lite.ticket.domain.usecase.main.CloseTicketUseCase
import com.cytario.services.lite.ticket.domain.usecase.main.GetTicketsUseCase
import com.cytario.ticket.presentation.main.tabs.TicketTabViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The start status comes from injection; loading and closing are done by TicketTabViewModel, so
 * this class only fixes a separate type for hiltViewModel.
 */
@HiltViewModel
class TicketsWaitingForAnswerTabViewModel @Inject constructor(
    status: TicketStatus,
    getTicketsUseCase: GetTicketsUseCase,
    closeTicketUseCase: CloseTicketUseCase,
) : TicketTabViewModel(
    startStatus = status,
    getTicketsUseCase = getTicketsUseCase,
    closeTicketUseCase = closeTicketUseCase
)
