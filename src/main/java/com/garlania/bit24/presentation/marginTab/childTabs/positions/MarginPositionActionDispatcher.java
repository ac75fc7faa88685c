/*
 * Turns a tap on one margin position into a view model action, and the mode passed in picks the
 * action. Mode 0 sends OnClosePosition for the stored position, and every other value sends
 * ShowEditLimitsSheet for it.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions;

import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarginPositionActionDispatcher implements Function0<Unit> {

    public final int mode;
    public final MarginPositionsViewModel viewModel;
    public final MarginPosition position;

    public MarginPositionActionDispatcher(MarginPositionsViewModel viewModel, MarginPosition position, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                final MarginPositionsViewModel viewModel = this.viewModel;
                final MarginPosition position = this.position;
                viewModel.reduceState(new MarginPositionsTabUiAction.OnClosePosition(position));
                return Unit.INSTANCE;
            // Any mode other than 0, negative or unexpected values included, lands here and asks
            // for the edit-limits sheet.
            default:
                final MarginPositionsViewModel viewModel2 = this.viewModel;
                final MarginPosition position2 = this.position;
                viewModel2.reduceState(new MarginPositionsTabUiAction.ShowEditLimitsSheet(position2));
                return Unit.INSTANCE;
        }
    }
}
