/*
 * Wraps a click on one margin position as a no-argument callable that dispatches a
 * MarginTradeUiAction for that position to the view model and returns Unit. Kind 0 sends a
 * close-position action, and any other kind asks for the limits sheet for that position.
 */
package com.cytario.margin.presentation;

import com.cytario.margin.core.model.EditTpSlType;
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarginPositionActions implements Function0 {
    /**
     * 0 means close, and every other value means the limits sheet.
     */
    public final int kind;
    public final MarginTradeViewModel viewModel;
    public final MarginPosition position;

    public MarginPositionActions(MarginTradeViewModel viewModel, MarginPosition position, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Unit unit2 = Unit.INSTANCE;
                MarginTradeUiAction.OnClosePositionClicked onClosePositionClicked = new MarginTradeUiAction.OnClosePositionClicked(this.position);
                MarginTradeViewModel marginTradeViewModel = this.viewModel;
                marginTradeViewModel.dispatch(onClosePositionClicked);
                return unit2;
            default:
                Unit unit3 = Unit.INSTANCE;
                // The position is wrapped in EditTpSlType.Position, so the same ShowLimitsSheet
                // action used for orders and trades carries a position target here.
                MarginTradeUiAction.ShowLimitsSheet showLimitsSheet = new MarginTradeUiAction.ShowLimitsSheet(new EditTpSlType.Position(this.position));
                MarginTradeViewModel marginTradeViewModel2 = this.viewModel;
                marginTradeViewModel2.dispatch(showLimitsSheet);
                return unit3;
        }
    }
}
