/*
 * A no-argument callback for the margin order history tab with two fixed behaviours, chosen by
 * constructor. Case 0 runs a dismiss callback and then sends OnDateSelected(null). Case 1 sends
 * ShowEditLimitsSheet for one order. Neither case sends a cancel action.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory;

import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelOrderHandler implements Function0<Unit> {
    private final MarginOrdersHistoryViewModel viewModel;
    /**
     * Holds the onDismiss function in case 0 and the MarginOrder in case 1. The casts in invoke
     * hold only because caseIndex matches the constructor that filled this field.
     */
    private final Object payload;
    private final int caseIndex;

    // Dismisses, then clears the selected date range
    public CancelOrderHandler(Function0<Unit> onDismiss, MarginOrdersHistoryViewModel viewModel) {
        this.caseIndex = 0;
        this.payload = onDismiss;
        this.viewModel = viewModel;
    }

    // Opens the edit limits sheet for the order
    public CancelOrderHandler(MarginOrdersHistoryViewModel viewModel, MarginOrder order) {
        this.caseIndex = 1;
        this.viewModel = viewModel;
        this.payload = order;
    }

    @Override
    public Unit invoke() {
        switch (this.caseIndex) {
            case 0: {
                Function0 onDismiss = (Function0)this.payload;
                // Dismiss runs first, so the view model receives the null date only after that
                // callback returns.
                onDismiss.invoke();
                MarginOrdersHistoryTabUiAction action = (MarginOrdersHistoryTabUiAction)(new MarginOrdersHistoryTabUiAction.OnDateSelected(null));
                this.viewModel.handleAction(action);
                break;
            }
            case 1: {
                MarginOrder order = (MarginOrder)this.payload;
                MarginOrdersHistoryTabUiAction editAction = (MarginOrdersHistoryTabUiAction)(new MarginOrdersHistoryTabUiAction.ShowEditLimitsSheet(order));
                this.viewModel.handleAction(editAction);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
