/*
 * A no-argument Kotlin callback tied to one margin order: each invoke wraps that order in a
 * MarginOpenOrdersTabUiAction, hands it to the open orders view model and returns Unit, so the
 * object fits where a Function0<Unit> is expected.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders;

import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarginOpenOrdersActionHandler implements Function0<Unit> {

    private final MarginOpenOrdersTabViewModel viewModel;
    private final MarginOrder order;
    /**
     * Stored exactly as given, and only the value 0 cancels, so 1, 2 or -1 all open the edit
     * limits sheet.
     */
    private final int caseIndex;

    // Mode 0 cancels the order, any other mode opens the edit limits sheet
    public MarginOpenOrdersActionHandler(MarginOpenOrdersTabViewModel viewModel, MarginOrder order, int mode) {
        this.caseIndex = mode;
        this.viewModel = viewModel;
        this.order = order;
    }

    @Override
    public Unit invoke() {
        switch (this.caseIndex) {
            case 0: {
                MarginOpenOrdersTabUiAction action = (MarginOpenOrdersTabUiAction)(new MarginOpenOrdersTabUiAction.OnCancelOrderClicked(this.order));
                this.viewModel.handleAction(action);
                break;
            }

            default: {
                MarginOpenOrdersTabUiAction action = (MarginOpenOrdersTabUiAction)(new MarginOpenOrdersTabUiAction.ShowEditLimitsSheet(this.order));
                this.viewModel.handleAction(action);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
