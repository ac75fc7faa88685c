/*
 * Wraps a call to CoinsPairChooserViewModel.handleAction as a no-argument function. Each invoke
 * builds a new LoadMarkets action whose flag depends on the kind given at construction, then
 * returns Unit.
 */
package com.cytario.core.presentation.coins_pair_chooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kind 0 loads markets with false, every other kind with true.
public final class LoadMarketsAction implements Function0<Unit> {
    public final CoinsPairChooserViewModel viewModel;
    /**
     * Fixed at construction, so one instance always sends the same flag; kinds 1 and 7, for
     * example, both take the default branch.
     */
    public final int kind;
    
    public LoadMarketsAction(CoinsPairChooserViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }
    
    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                viewModel.handleAction(new CoinsPairChooserUiAction.LoadMarkets(false));
                break;
            default:
                viewModel.handleAction(new CoinsPairChooserUiAction.LoadMarkets(true));
                break;
        }
        return Unit.INSTANCE;
    }
}
