/*
 * Maps an integer mode to a view model call or a state snapshot for the margin positions tab.
 * Modes 0 through 7 each send a fixed singleton action to reduceState and return Unit.INSTANCE.
 * Modes 8, 9 and any other value build a new StickyState from a copy of the current model. Because
 * the return type is Object, callers get Unit for the first group and a StickyState for the rest.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarginPositionsActionCallback implements Function0<Object> {

    public final int mode;
    public final MarginPositionsViewModel viewModel;

    public MarginPositionsActionCallback(MarginPositionsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        MarginPositionsViewModel marginPositionsViewModel = this.viewModel;
        switch (i) {
            case 0:
                marginPositionsViewModel.reduceState(MarginPositionsTabUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                marginPositionsViewModel.reduceState(MarginPositionsTabUiAction.GetPositions.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                marginPositionsViewModel.reduceState(MarginPositionsTabUiAction.OnCloseAllPositions.INSTANCE);
                return Unit.INSTANCE;
            // Modes 3 and 7 send the same DismissEditLimitsSheet action.
            case 3:
                marginPositionsViewModel.reduceState(MarginPositionsTabUiAction.DismissEditLimitsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                marginPositionsViewModel.reduceState(MarginPositionsTabUiAction.OnDeclineAllFilters.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                marginPositionsViewModel.reduceState(MarginPositionsTabUiAction.OnConfirmCloseOrderClicked.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                marginPositionsViewModel.reduceState(MarginPositionsTabUiAction.OnDismissCloseOrder.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                marginPositionsViewModel.reduceState(MarginPositionsTabUiAction.DismissEditLimitsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                // For the Loading snapshot, the copy swaps the close-all button state for
                // ViewState.Disabled when paging is empty and otherwise keeps the model's own
                // closeAllButtonViewState; an empty paging list therefore shows a disabled button.
                return new StickyState.Loading<>(MarginPositionsTabUiModel.copy$default(marginPositionsViewModel.getCurrentModel(), null, null, null, false, null, null, marginPositionsViewModel.getCurrentModel().paging.isEmpty() ? ViewState.Disabled.INSTANCE : marginPositionsViewModel.getCurrentModel().closeAllButtonViewState, null, null, null, null, 4031));
            case 9:
                // Mode 9 and the default differ only in the view state put in the sixth copy
                // argument, Loading here and Content below, and both are wrapped as Success.
                return new StickyState.Success<>(MarginPositionsTabUiModel.copy$default(marginPositionsViewModel.getCurrentModel(), null, null, null, false, null, ViewState.Loading.INSTANCE, null, null, null, null, null, 4063));
            default:
                return new StickyState.Success<>(MarginPositionsTabUiModel.copy$default(marginPositionsViewModel.getCurrentModel(), null, null, null, false, null, ViewState.Content.INSTANCE, null, null, null, null, null, 4063));
        }
    }
}
