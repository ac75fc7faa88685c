/*
 * Actions a ticket tab sends to its view model: fetch the next page, possibly after a reset, open
 * a ticket's chat, or close a ticket.
 */
package com.cytario.ticket.presentation.main.tabs

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.ticket.domain.entities.Ticket

sealed interface TicketTabUiAction : UiAction {
    data class GetTickets(val clearListBeforeFetch: Boolean) : TicketTabUiAction
    data class NavigateToChat(val ticket: Ticket, val isClosed: Boolean) : TicketTabUiAction
    data class CloseTicket(val ticket: Ticket) : TicketTabUiAction
}
