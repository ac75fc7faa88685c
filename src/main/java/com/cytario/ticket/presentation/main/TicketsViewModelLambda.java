/*
 * Wraps one of five no-argument callbacks on a TicketsViewModel as a Kotlin Function0, selected by
 * the caseId fixed at construction. Cases 0 to 2 send a fixed singleton action to handleAction and
 * return Unit. The remaining branches read the current UI model and return a StickyState.Success
 * holding a copy whose view state is Loading for case 3 or Content otherwise.
 */
package com.cytario.ticket.presentation.main;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TicketsViewModelLambda implements Function0 {
    // Selects which action invoke() performs.
    public final int caseId;
    public final TicketsViewModel viewModel;

    public TicketsViewModelLambda(TicketsViewModel ticketsViewModel, int i) {
        this.caseId = i;
        this.viewModel = ticketsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        TicketsViewModel ticketsViewModel = this.viewModel;
        switch (i) {
            case 0:
                ticketsViewModel.handleAction(TicketsUiAction.SendRate.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ticketsViewModel.handleAction(TicketsUiAction.DismissRateDialog.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ticketsViewModel.handleAction(TicketsUiAction.NavigateToAddNewTicket.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // The cast assumes getUiState() holds a TicketsUiModel. If there is no model yet,
                // the Success wraps null and no model is built.
                TicketsUiModel ticketsUiModel = (TicketsUiModel) ticketsViewModel.getUiState().getUiModel();
                return new StickyState.Success(ticketsUiModel != null ? TicketsUiModel.copy$default(ticketsUiModel, null, null, null, null, false, ViewState.Loading.INSTANCE, 63) : null);
            // Reached for caseId 4 and for any other value not matched above, including negatives.
            // It mirrors case 3 but sets the view state to Content instead of Loading.
            default:
                TicketsUiModel ticketsUiModel2 = (TicketsUiModel) ticketsViewModel.getUiState().getUiModel();
                return new StickyState.Success(ticketsUiModel2 != null ? TicketsUiModel.copy$default(ticketsUiModel2, null, null, null, null, false, ViewState.Content.INSTANCE, 63) : null);
        }
    }
}
