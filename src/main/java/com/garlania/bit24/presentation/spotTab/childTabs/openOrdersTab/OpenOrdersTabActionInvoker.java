/*
 * Wraps a no-argument action on an OpenOrdersTabViewModel as a Kotlin Function0, with the action
 * picked by the caseIndex fixed at construction. Indices 0 to 6 dispatch a singleton
 * OpenOrdersTabUiAction and return Unit. Index 7 and every higher or unlisted index read the view
 * model's current ui model instead. They return a StickyState.Success that carries a copy of that
 * model with a new ViewState.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenOrdersTabActionInvoker implements Function0 {
    /**
     * Chooses the branch in invoke. Values 0 to 9 have their own case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int caseIndex;
    public final OpenOrdersTabViewModel viewModel;

    public OpenOrdersTabActionInvoker(OpenOrdersTabViewModel openOrdersTabViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = openOrdersTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every dispatching branch returns this value, so those indices always yield Unit rather
        // than a state.
        Unit unit = Unit.INSTANCE;
        OpenOrdersTabViewModel openOrdersTabViewModel = this.viewModel;
        switch (this.caseIndex) {
            case 0:
                // Example: an invoker built with index 0 dispatches OnRefresh on each call, so its
                // view model receives one action per invocation.
                openOrdersTabViewModel.dispatch(OpenOrdersTabUiAction.OnRefresh.INSTANCE);
                return unit;
            case 1:
                openOrdersTabViewModel.dispatch(OpenOrdersTabUiAction.OnDismissCancelOrder.INSTANCE);
                return unit;
            case 2:
                openOrdersTabViewModel.dispatch(OpenOrdersTabUiAction.OnConfirmCancelOrderByTypeClicked.INSTANCE);
                return unit;
            case 3:
                openOrdersTabViewModel.dispatch(OpenOrdersTabUiAction.GetOrders.INSTANCE);
                return unit;
            case 4:
                openOrdersTabViewModel.dispatch(OpenOrdersTabUiAction.OnDeclineAllFilters.INSTANCE);
                return unit;
            case 5:
                openOrdersTabViewModel.dispatch(OpenOrdersTabUiAction.OnDismissCancelOrder.INSTANCE);
                return unit;
            case 6:
                openOrdersTabViewModel.dispatch(OpenOrdersTabUiAction.OnConfirmCancelOrderClicked.INSTANCE);
                return unit;
            case 7:
                // The current ui model can be null. In that case no copy is made and the result is
                // a Success wrapping null.
                OpenOrdersTabUiModel openOrdersTabUiModel = (OpenOrdersTabUiModel) openOrdersTabViewModel.getUiState().getUiModel();
                return new StickyState.Success(openOrdersTabUiModel != null ? OpenOrdersTabUiModel.copy$default(openOrdersTabUiModel, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, null, 383) : null);
            case 8:
                OpenOrdersTabUiModel openOrdersTabUiModel2 = (OpenOrdersTabUiModel) openOrdersTabViewModel.getUiState().getUiModel();
                return new StickyState.Success(openOrdersTabUiModel2 != null ? OpenOrdersTabUiModel.copy$default(openOrdersTabUiModel2, null, null, null, null, null, null, null, ViewState.Content.INSTANCE, null, 383) : null);
            // Index 9 builds the same Loading copy as index 7, and the default branch builds the
            // same Content copy as index 8.
            case 9:
                OpenOrdersTabUiModel openOrdersTabUiModel3 = (OpenOrdersTabUiModel) openOrdersTabViewModel.getUiState().getUiModel();
                return new StickyState.Success(openOrdersTabUiModel3 != null ? OpenOrdersTabUiModel.copy$default(openOrdersTabUiModel3, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, null, 383) : null);
            default:
                OpenOrdersTabUiModel openOrdersTabUiModel4 = (OpenOrdersTabUiModel) openOrdersTabViewModel.getUiState().getUiModel();
                return new StickyState.Success(openOrdersTabUiModel4 != null ? OpenOrdersTabUiModel.copy$default(openOrdersTabUiModel4, null, null, null, null, null, null, null, ViewState.Content.INSTANCE, null, 383) : null);
        }
    }
}
