/*
 * Holds the immutable state of the tickets screen: the tab list and selected tab, plus the rating
 * dialog's ticket, inputs, visibility and send-button state.
 */
package com.cytario.ticket.presentation.main

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.ticket.presentation.main.models.TicketsTab
import kotlinx.collections.immutable.PersistentList

data class TicketsUiModel(
    val tabs: PersistentList<TicketsTab>,
    val selectedTab: TicketsTab,
    val rate: Int?,
    val description :String,
    val closedTicket: Ticket?,
    val showTicketRateDialog: Boolean,
    val setRateButtonViewState: ViewState
    ): UiModel
