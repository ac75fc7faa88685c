package com.cytario.ticket.presentation.main.tabs.waiting_for_answer

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.ticket.presentation.main.component.TicketList

/**
 * The waiting-for-answer tickets tab. Each tab gets its own view model instance (scoped by hiltViewModel to the
 * current navigation entry), so list state and loading are kept apart from the other tabs.
 */
@Composable
fun TicketsWaitingForAnswerTab(
    onTicketClosed: (Ticket) -> Unit,
) {
    val viewModel: TicketsWaitingForAnswerTabViewModel = hiltViewModel()
    TicketList(viewModel = viewModel, onTicketClosed = onTicketClosed)
}
