/*
 * Lists every input the tickets screen sends to its view model, and as a sealed interface a when
 * over it can be exhaustive without an else. Inputs without a value are data objects, and inputs
 * carrying one are data classes.
 */
package com.cytario.ticket.presentation.main

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.ticket.presentation.main.models.TicketsTab

sealed interface TicketsUiAction: UiAction {
    data object NavigateToAddNewTicket: TicketsUiAction
    data class SelectTab(val tab: TicketsTab): TicketsUiAction
    data class OnTicketClosed(val ticket: Ticket): TicketsUiAction
    data object DismissRateDialog: TicketsUiAction
    data class EnteredRate(val rate: Int): TicketsUiAction
    data class EnteredRateDescription(val description: String): TicketsUiAction
    data object SendRate: TicketsUiAction
}
