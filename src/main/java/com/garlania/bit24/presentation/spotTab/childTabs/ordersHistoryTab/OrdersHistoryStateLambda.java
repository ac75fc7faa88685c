/*
 * Holds seven no-argument callbacks over one OrdersHistoryViewModel, picked by caseIndex. Cases 0
 * to 4 each send a fixed singleton action: refresh, get orders, decline all filters, dismiss
 * cancel or confirm cancel. Case 5 and the default instead return a StickyState.Success wrapping a
 * copy of the current ui model, with ViewState Loading or Content respectively.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrdersHistoryStateLambda implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;
    public final OrdersHistoryViewModel viewModel;

    public OrdersHistoryStateLambda(OrdersHistoryViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                viewModel.onAction(OrdersHistoryTabUiAction.OnRefresh.instance);
                break;
            }
            case 1: {
                viewModel.onAction(OrdersHistoryTabUiAction.GetOrders.instance);
                break;
            }
            case 2: {
                viewModel.onAction(OrdersHistoryTabUiAction.OnDeclineAllFilters.instance);
                break;
            }
            case 3: {
                viewModel.onAction(OrdersHistoryTabUiAction.OnDismissCancelOrder.instance);
                break;
            }
            case 4: {
                viewModel.onAction(OrdersHistoryTabUiAction.OnConfirmCancelOrderClicked.instance);
                break;
            }
            case 5: {
                OrdersHistoryTabUiModel model;
                // When getUiState().getUiModel() is null, the Success wraps null rather than a
                // copy. Otherwise only the ViewState argument differs from the default branch,
                // with 479 passed as given.
                return new StickyState.Success<>((model = (OrdersHistoryTabUiModel) viewModel.getUiState().getUiModel()) != null
                        ? OrdersHistoryTabUiModel.copy(model, null, null, null, null,
                        ViewState.Loading.instance, null, null, null, 479) : null);
            }
            default: {
                OrdersHistoryTabUiModel model;
                return new StickyState.Success<>((model = (OrdersHistoryTabUiModel) viewModel.getUiState().getUiModel()) != null
                        ? OrdersHistoryTabUiModel.copy(model, null, null, null, null,
                        ViewState.Content.instance, null, null, null, 479) : null);
            }
        }
        // Reached only from cases 0 to 4, which return Unit; case 5 and the default return the
        // Success object instead.
        return Unit.INSTANCE;
    }
}
