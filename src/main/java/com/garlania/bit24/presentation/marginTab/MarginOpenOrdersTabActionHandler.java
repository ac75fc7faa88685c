/*
 * Maps a fixed integer variant to one open-orders interaction. Variants 0 through 8 send a
 * singleton action to the view model's onAction and yield Unit. Variant 9, variant 10 and any
 * other value instead return a StickyState that wraps a copy of the view model's current model.
 * Because the variant is set at construction, each instance always performs the same interaction.
 */
package com.garlania.bit24.presentation.marginTab;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.garlania.bit24.presentation.marginTab.childTabs.openOrders.MarginOpenOrdersTabUiAction;
import com.garlania.bit24.presentation.marginTab.childTabs.openOrders.MarginOpenOrdersTabUiModel;
import com.garlania.bit24.presentation.marginTab.childTabs.openOrders.MarginOpenOrdersTabViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarginOpenOrdersTabActionHandler implements Function0 {
    public final int variant;
    public final MarginOpenOrdersTabViewModel viewModel;

    /**
     * The constructor takes the view model first and the variant second.
     */
    public MarginOpenOrdersTabActionHandler(MarginOpenOrdersTabViewModel marginOpenOrdersTabViewModel, int i) {
        this.variant = i;
        this.viewModel = marginOpenOrdersTabViewModel;
    }

    @Override
    public final Object invoke() {
        MarginOpenOrdersTabViewModel marginOpenOrdersTabViewModel = this.viewModel;
        switch (this.variant) {
            // Variants 0 and 1 both send OnRefresh, and 3 and 5 both send DismissEditLimitsSheet,
            // so each pair behaves identically.
            case 0:
                marginOpenOrdersTabViewModel.onAction(MarginOpenOrdersTabUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                marginOpenOrdersTabViewModel.onAction(MarginOpenOrdersTabUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                marginOpenOrdersTabViewModel.onAction(MarginOpenOrdersTabUiAction.OnConfirmCancelOrderClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                marginOpenOrdersTabViewModel.onAction(MarginOpenOrdersTabUiAction.DismissEditLimitsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                marginOpenOrdersTabViewModel.onAction(MarginOpenOrdersTabUiAction.OnCancelAllOrdersClicked.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                marginOpenOrdersTabViewModel.onAction(MarginOpenOrdersTabUiAction.DismissEditLimitsSheet.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                marginOpenOrdersTabViewModel.onAction(MarginOpenOrdersTabUiAction.OnDeclineAllFilters.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                marginOpenOrdersTabViewModel.onAction(MarginOpenOrdersTabUiAction.GetOpenOrders.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                marginOpenOrdersTabViewModel.onAction(MarginOpenOrdersTabUiAction.OnDismissCancelOrder.INSTANCE);
                return Unit.INSTANCE;
            // Variants from 9 on never call onAction; the built state is only returned to the
            // caller.
            case 9:
                // Loading keeps the current model; the cancel-all button is disabled while the paging reports empty
                return new StickyState.Loading<>(MarginOpenOrdersTabUiModel.copy(marginOpenOrdersTabViewModel.currentModel(), null, null, null, null,
                        false, null, marginOpenOrdersTabViewModel.currentModel().paging.isEmpty() ? ViewState.Disabled.INSTANCE : marginOpenOrdersTabViewModel.currentModel().cancelAllButtonViewState, null, null, null, 1919));
            case 10:
                // Variant 10 wraps the copy in StickyState.Success with ViewState.Loading as the
                // sixth state argument, and the default branch does the same with
                // ViewState.Content; 1983 is passed unchanged in both.
                return new StickyState.Success<>(MarginOpenOrdersTabUiModel.copy(marginOpenOrdersTabViewModel.currentModel(), null, null, null, null, false,
                        ViewState.Loading.INSTANCE, null, null, null, null, 1983));
            // Any variant not matched above, including negative values, falls here.
            default:
                return new StickyState.Success<>(MarginOpenOrdersTabUiModel.copy(marginOpenOrdersTabViewModel.currentModel(), null, null, null, null, false,
                        ViewState.Content.INSTANCE, null, null, null, null, 1983));
        }
    }
}
