/*
 * Binds a TicketsAllMessagesTabViewModel and one Ticket into a Kotlin Function0 whose action
 * depends on caseId. Case 0 asks the view model to close the ticket. Any other value asks it to
 * open the ticket's chat and passes whether the status is TicketClosed. Both send a
 * TicketTabUiAction through handleAction and return Unit.
 */
package com.cytario.ticket.presentation.main.tabs.all_messages;

import com.cytario.services.lite.ticket.domain.entities.Ticket;
import com.cytario.services.lite.ticket.domain.types.TicketStatus;
import com.cytario.ticket.presentation.main.tabs.TicketTabUiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TicketsAllMessagesTicketLambda implements Function0 {
    // Selects which action invoke() performs.
    public final int caseId;
    public final TicketsAllMessagesTabViewModel viewModel;
    public final Ticket ticket;

    public TicketsAllMessagesTicketLambda(TicketsAllMessagesTabViewModel ticketsAllMessagesTabViewModel, Ticket ticket, int i) {
        this.caseId = i;
        this.viewModel = ticketsAllMessagesTabViewModel;
        this.ticket = ticket;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        TicketsAllMessagesTabViewModel ticketsAllMessagesTabViewModel = this.viewModel;
        Ticket ticket = this.ticket;
        switch (i) {
            case 0:
                ticketsAllMessagesTabViewModel.handleAction(new TicketTabUiAction.CloseTicket(ticket));
                return Unit.INSTANCE;
            default:
                // The closed flag is computed when invoke() runs, not at construction. A null
                // ticketStatus yields false because instanceof fails on null.
                ticketsAllMessagesTabViewModel.handleAction(new TicketTabUiAction.NavigateToChat(ticket, ticket.ticketStatus instanceof TicketStatus.TicketClosed));
                return Unit.INSTANCE;
        }
    }
}
