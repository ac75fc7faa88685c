/*
 * Wraps a click on one margin order as a no-argument callable that dispatches a
 * MarginTradeUiAction for that order to the view model and returns Unit. Kind 0 sends a
 * cancel-order action, and any other kind asks for the limits sheet for that order.
 */
package com.cytario.margin.presentation;

import com.cytario.margin.core.model.EditTpSlType;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarginOrderActions implements Function0 {
    /**
     * 0 means cancel, and every other value means the limits sheet.
     */
    public final int kind;
    public final MarginTradeViewModel viewModel;
    public final MarginOrder order;

    public MarginOrderActions(MarginTradeViewModel viewModel, MarginOrder order, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.order = order;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Unit unit2 = Unit.INSTANCE;
                MarginTradeUiAction.OnCancelOrderClicked onCancelOrderClicked = new MarginTradeUiAction.OnCancelOrderClicked(this.order);
                MarginTradeViewModel marginTradeViewModel = this.viewModel;
                marginTradeViewModel.dispatch(onCancelOrderClicked);
                return unit2;
            default:
                Unit unit3 = Unit.INSTANCE;
                // The order is wrapped in EditTpSlType.Order, so the shared ShowLimitsSheet action
                // carries an order target rather than a position or a trade.
                MarginTradeUiAction.ShowLimitsSheet showLimitsSheet = new MarginTradeUiAction.ShowLimitsSheet(new EditTpSlType.Order(this.order));
                MarginTradeViewModel marginTradeViewModel2 = this.viewModel;
                marginTradeViewModel2.dispatch(showLimitsSheet);
                return unit3;
        }
    }
}
