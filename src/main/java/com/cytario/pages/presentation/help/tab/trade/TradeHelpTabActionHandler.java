/*
 * Zero-argument callback that forwards one fixed action to the trade help tab view model, chosen
 * by an index set at construction.
 */
package com.cytario.pages.presentation.help.tab.trade;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TradeHelpTabActionHandler implements Function0 {
    public final int caseIndex;
    public final TradeHelpTabViewModel viewModel;

    public TradeHelpTabActionHandler(TradeHelpTabViewModel tradeHelpTabViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = tradeHelpTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 sends OnRefresh, and every other value, including negatives, sends
        // LoadTradeHelps. Both actions are single shared instances, so repeated calls pass the
        // same object.
        switch (this.caseIndex) {
            case 0:
                this.viewModel.handleAction(TradeHelpTabUiActions.OnRefresh.INSTANCE);
                break;
            default:
                this.viewModel.handleAction(TradeHelpTabUiActions.LoadTradeHelps.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
