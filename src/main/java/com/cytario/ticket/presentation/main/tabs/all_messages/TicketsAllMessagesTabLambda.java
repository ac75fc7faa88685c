/*
 * Binds a TicketsAllMessagesTabViewModel to one of two fetch requests as a Kotlin Function0. Case
 * 0 sends GetTickets(true) and any other caseId sends GetTickets(false) through handleAction. Both
 * return Unit.
 */
package com.cytario.ticket.presentation.main.tabs.all_messages;

import com.cytario.ticket.presentation.main.tabs.TicketTabUiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TicketsAllMessagesTabLambda implements Function0 {
    // Selects which action invoke() performs.
    public final int caseId;
    public final TicketsAllMessagesTabViewModel viewModel;

    public TicketsAllMessagesTabLambda(TicketsAllMessagesTabViewModel ticketsAllMessagesTabViewModel, int i) {
        this.caseId = i;
        this.viewModel = ticketsAllMessagesTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        TicketsAllMessagesTabViewModel ticketsAllMessagesTabViewModel = this.viewModel;
        switch (i) {
            case 0:
                // GetTickets carries the clearListBeforeFetch flag that TicketTabLambda checks.
                // This branch passes true, and the default passes false.
                ticketsAllMessagesTabViewModel.handleAction(new TicketTabUiAction.GetTickets(true));
                return Unit.INSTANCE;
            default:
                ticketsAllMessagesTabViewModel.handleAction(new TicketTabUiAction.GetTickets(false));
                return Unit.INSTANCE;
        }
    }
}
