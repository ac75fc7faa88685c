/*
 * Runs one of three callbacks against a TicketTabViewModel and a TicketTabUiAction as a Kotlin
 * Function0, selected by caseId. Cases 0 and 1 treat the action as CloseTicket and add or remove
 * that ticket's id in the view model's inClosingQueueTickets, using orPlaceholder with "-" as the
 * fallback. Any other case treats the action as GetTickets and resets the tickets paging state
 * when clearListBeforeFetch is set.
 */
package com.cytario.ticket.presentation.main.tabs;

import com.cytario.core.ui.model.PagingState;
import com.cytario.util.common.ext.CustomExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TicketTabLambda implements Function0 {
    // Selects which action invoke() performs.
    public final int caseId;
    public final TicketTabUiAction action;
    public final TicketTabViewModel viewModel;

    public TicketTabLambda(TicketTabViewModel ticketTabViewModel, TicketTabUiAction ticketTabUiAction, int i) {
        this.caseId = i;
        this.viewModel = ticketTabViewModel;
        this.action = ticketTabUiAction;
    }

    /**
     * This constructor always selects case 2. The action must therefore be a GetTickets, or
     * invoke() throws ClassCastException.
     */
    public TicketTabLambda(TicketTabUiAction ticketTabUiAction, TicketTabViewModel ticketTabViewModel) {
        this.caseId = 2;
        this.action = ticketTabUiAction;
        this.viewModel = ticketTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        TicketTabViewModel ticketTabViewModel = this.viewModel;
        TicketTabUiAction ticketTabUiAction = this.action;
        switch (i) {
            case 0:
                // Case 0 adds the key and case 1 removes it. Both must derive the key the same
                // way, or a queued id would never be removed.
                ticketTabViewModel.inClosingQueueTickets.add(CustomExtKt.orPlaceholder(((TicketTabUiAction.CloseTicket) ticketTabUiAction).ticket.id, "-"));
                return Unit.INSTANCE;
            case 1:
                ticketTabViewModel.inClosingQueueTickets.remove(CustomExtKt.orPlaceholder(((TicketTabUiAction.CloseTicket) ticketTabUiAction).ticket.id, "-"));
                // Unlike the other branches, this returns the current UI state rather than Unit.
                return ticketTabViewModel.getUiState();
            default:
                if (((TicketTabUiAction.GetTickets) ticketTabUiAction).clearListBeforeFetch) {
                    TicketTabUiModel ticketTabUiModel = (TicketTabUiModel) ticketTabViewModel.getUiState().getUiModel();
                    // If there is no UI model, the state is set to null instead of a model with a
                    // fresh PagingState.
                    ticketTabViewModel.setUiState(ticketTabUiModel != null ? TicketTabUiModel.withTicketsPagingState(ticketTabUiModel, new PagingState(false, null, false, false, 63)) : null);
                }
                return Unit.INSTANCE;
        }
    }
}
