/*
 * Wraps a request to reload the closed tab's tickets as a callback that takes no arguments. Invoke
 * builds a GetTickets action from the stored id, hands it to the view model's sendAction and
 * returns Unit.
 */
package com.cytario.ticket.presentation.main.tabs.closed;

import com.cytario.ticket.presentation.main.tabs.TicketTabUiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClosedTabLoadTicketsAction implements Function0 {
    public final int actionId;
    public final TicketsClosedTabViewModel viewModel;

    public ClosedTabLoadTicketsAction(TicketsClosedTabViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (actionId) {
            case 0:
                {
                    TicketTabUiAction.GetTickets action = new TicketTabUiAction.GetTickets(true);
                    viewModel.sendAction(action);
                    break;
                }
            // Every id other than 0, including negative ones, sends GetTickets(false); only id 0
            // sends GetTickets(true).
            default:
                {
                    TicketTabUiAction.GetTickets action = new TicketTabUiAction.GetTickets(false);
                    viewModel.sendAction(action);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
