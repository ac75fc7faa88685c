/*
 * Binds one ticket and a view model into a callback that takes no arguments and returns Unit. When
 * invoked, it picks by the stored id whether to ask the view model to close that ticket or to open
 * its chat.
 */
package com.cytario.ticket.presentation.main.tabs.closed;

import com.cytario.services.lite.ticket.domain.entities.Ticket;
import com.cytario.services.lite.ticket.domain.types.TicketStatus;
import com.cytario.ticket.presentation.main.tabs.TicketTabUiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClosedTabTicketAction implements Function0 {
    public final int actionId;
    public final TicketsClosedTabViewModel viewModel;
    public final Ticket ticket;

    public ClosedTabTicketAction(TicketsClosedTabViewModel viewModel, Ticket ticket, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
        this.ticket = ticket;
    }

    @Override
    public Object invoke() {
        switch (actionId) {
            case 0:
                {
                    TicketTabUiAction.CloseTicket action = new TicketTabUiAction.CloseTicket(ticket);
                    viewModel.sendAction(action);
                    break;
                }
            // Any id but 0 opens the chat. The flag passed along is true only when the ticket's
            // status is a TicketClosed, so a null status gives false, while a null ticket makes
            // the status read throw.
            default:
                {
                    Ticket ticket = this.ticket;
                    TicketTabUiAction.NavigateToChat action = new TicketTabUiAction.NavigateToChat(ticket,
                            ticket.status instanceof TicketStatus.TicketClosed);
                    viewModel.sendAction(action);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
