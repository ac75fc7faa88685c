/*
 * Wraps a request to reload the waiting-for-answer tab's tickets as a callback that takes no
 * arguments. Invoke builds a GetTickets action from the stored id, passes it to the view model's
 * sendAction and returns Unit.
 */
package com.cytario.ticket.presentation.main.tabs.waiting_for_answer;

import com.cytario.ticket.presentation.main.tabs.TicketTabUiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WaitingForAnswerTabLoadTicketsAction implements Function0 {
    public final int actionId;
    public final TicketsWaitingForAnswerTabViewModel viewModel;

    public WaitingForAnswerTabLoadTicketsAction(TicketsWaitingForAnswerTabViewModel viewModel, int actionId) {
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
            // Every id other than 0, including negative ones such as -1, sends GetTickets(false);
            // only id 0 sends GetTickets(true).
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
